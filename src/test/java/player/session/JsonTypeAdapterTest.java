/*
 * Reads JSON through JsonTypeAdapter, whose int kind selects what it builds: kind 2 yields a
 * ReportFile, and kind 3 a map holding a rollout assignment with a nested RolloutVariant. Unknown
 * properties are passed over and the encoded contents become bytes. A missing required property
 * fails with an IllegalStateException that names it, even when it belongs to the nested object.
 */
package player.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.JsonReader;

import java.io.StringReader;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import report.ReportFile;
import report.RolloutVariant;

@RunWith(RobolectricTestRunner.class)
public class JsonTypeAdapterTest {
    private static Object read(int kind, String json) throws Exception {
        return new JsonTypeAdapter(kind).readFromJson(new JsonReader(new StringReader(json)));
    }

    @Test
    public void aReportFileNeedsItsNameAndContents() throws Exception {
        // "skipped" is not a ReportFile property, so the reader must pass over it.
        ReportFile file = (ReportFile) read(2, "{\"filename\":\"log\",\"skipped\":1,\"contents\":\"aGk=\"}");
        assertEquals("log", file.filename);
        assertArrayEquals("hi".getBytes("UTF-8"), file.contents);

        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> read(2, "{\"filename\":\"log\"}"));
        assertEquals("Missing required properties: contents", missing.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRolloutAssignmentReadsItsVariantAndNeedsBothIds() throws Exception {
        Map<String, Object> assignment = (Map<String, Object>) read(3, "{\"rolloutVariant\":{\"rolloutId\":\"r\",\"variantId\":\"v\"},"
                + "\"parameterKey\":\"k\",\"parameterValue\":\"p\",\"templateVersion\":7}");
        RolloutVariant variant = (RolloutVariant) assignment.get("rolloutVariant");
        assertEquals("v", variant.variantId);
        // templateVersion comes back as a Long, so comparing it with the int 7 would fail.
        assertEquals(7L, assignment.get("templateVersion"));

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> read(3, "{\"rolloutVariant\":{\"rolloutId\":\"r\"}}"));
        // The failure comes from the nested variant, and the message names only the property
        // missing there.
        assertEquals("Missing required properties: variantId", missing.getMessage());
    }
}
