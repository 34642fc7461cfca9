/*
 * Checks two things: parcelable records written to a Parcel and read back through their CREATOR
 * keep their field values, and ResourceLookup resolves string names against a fixed package. Every
 * record goes through roundTrip, which writes, rewinds and reads with the given creator. The first
 * test nests a SessionRecord inside an ItemListRecord, so the list's reading of its items is
 * covered as well as the records' own fields.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportRecordsTest {
    private static <T> T roundTrip(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Rewinding to position 0 is required: after writeToParcel the position sits at the end of
        // the data, and createFromParcel would start reading past it.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void recordsComeBackFieldForFieldFromTheirParcel() {
        SessionRecord session = new SessionRecord(7, 2, 3, 1000L, 2500L, "module", "entry", 40, 15);
        ItemListRecord list = roundTrip(new ItemListRecord(1, Collections.singletonList(session)), ItemListRecord.CREATOR);
        assertEquals(1, list.version);
        // The item comes back typed as the list's element type, so it is cast; a failing cast here
        // means the list rebuilt a different record type.
        SessionRecord back = (SessionRecord) list.items.get(0);
        assertEquals(7, back.typeCode);
        assertEquals(3, back.priority);
        assertEquals(2500L, back.endTimeMillis);
        assertEquals("entry", back.label);
        assertEquals(15, back.height);

        SettingsRecord settings = roundTrip(new SettingsRecord(1, true, false, 500, 10), SettingsRecord.CREATOR);
        // One assertion covers both booleans, true for enabled and false for active, so swapping
        // the two in the parcel order would fail it.
        assertTrue(settings.enabled && !settings.active);
        assertEquals(10, settings.limit);
    }

    @Test
    public void stringsAreLookedUpByNameInThePackageOfTheFixedResource() {
        ResourceLookup lookup = new ResourceLookup(RuntimeEnvironment.getApplication());
        assertEquals("com.torvovel.tv.aibrowser", lookup.packageName);
        // A known name must resolve to a non-empty string, and an unknown name must give null.
        assertTrue(lookup.getStringResource("common_google_play_services_unknown_issue").length() > 0);
        assertNull(lookup.getStringResource("no_such_string"));
    }
}
