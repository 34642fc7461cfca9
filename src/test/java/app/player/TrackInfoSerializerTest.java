/*
 * Checks the serializer that kotlinx.serialization finds for TrackInfo at run time. It writes
 * title, width and height in that order, reads them back in any order, and refuses JSON that lacks
 * a field.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The saved quality is JSON that the serializer found by type reads back field by field. */
public class TrackInfoSerializerTest {
    @SuppressWarnings("unchecked")
    private final KSerializer<Object> serializer = SerializersKt.serializer(TrackInfo.class);

    @Test
    public void aSavedQualityReadsBackWithWidthAndHeightInPlace() {
        String json = Json.Default.encodeToString(serializer, new TrackInfo("720p", 1280, 720));
        assertEquals("{\"title\":\"720p\",\"width\":1280,\"height\":720}", json);
        assertEquals(new TrackInfo("720p", 1280, 720), Json.Default.decodeFromString(serializer, "{\"height\":720,\"title\":\"720p\",\"width\":1280}"));
    }

    @Test
    public void aMissingFieldIsReported() {
        // width is absent here, so decoding throws MissingFieldException.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(serializer, "{\"title\":\"720p\",\"height\":720}"));
    }
}
