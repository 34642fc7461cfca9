/*
 * Round-trips an HlsTrackMetadata holding one variant through a Parcel and its CREATOR, expecting
 * an equal object back, and fixes its toString format of group id and name.
 */
package hls;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HlsTrackMetadataTest {
    @Test
    public void itSurvivesAParcelThroughItsCreator() {
        HlsTrackMetadataEntry.VariantInfo info = new HlsTrackMetadataEntry.VariantInfo(1, 2, "v", "a", null, null);
        HlsTrackMetadata metadata = new HlsTrackMetadata("group", "name", List.of(info));
        Parcel parcel = Parcel.obtain();
        metadata.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before reading; otherwise
        // createFromParcel would start past the written data.
        parcel.setDataPosition(0);
        assertEquals(metadata, HlsTrackMetadata.CREATOR.createFromParcel(parcel));
        assertEquals("HlsTrackMetadataEntry [group, name]", metadata.toString());
    }
}
