/*
 * Checks the JSON forms of the phone's messages and of the callbacks sent back. Decoding picks the
 * message class from the type field, bad input throws SerializationException, and encoding gives
 * back the JSON that was decoded.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class MessageTest {
    private static Object decode(String json) {
        // Json.Default is used with its default settings, so keys that the message class does not
        // declare are refused.
        return Json.Default.decodeFromString(Message.Companion.serializer(), json);
    }

    @Test
    public void eachMessageIsDecodedByItsType() {
        assertEquals("Key(keyCode=19)", decode("{\"type\":\"key\",\"keyCode\":19}").toString());
        // Fields may come in any order, and the integer y of -2 is read into a floating-point
        // field, which prints as -2.0.
        assertEquals("Mouse(x=1.5, y=-2.0, event=1)", decode("{\"event\":1,\"type\":\"mouse\",\"x\":1.5,\"y\":-2}").toString());
        assertEquals("Text(text=hi)", decode("{\"type\":\"text\",\"text\":\"hi\"}").toString());
        assertEquals("Search(keyWords=cats)", decode("{\"type\":\"search\",\"keyWords\":\"cats\"}").toString());
        assertEquals("Function(function=refresh)", decode("{\"type\":\"function\",\"function\":\"refresh\"}").toString());
    }

    @Test
    public void badJsonAnUnknownTypeOrAMissingFieldIsRefused() {
        // Truncated JSON, an unknown type and a mouse message without event are each refused.
        assertThrows(SerializationException.class, () -> decode("{\"type\":\"key\""));
        assertThrows(SerializationException.class, () -> decode("{\"type\":\"voice\",\"text\":\"hi\"}"));
        assertThrows(SerializationException.class, () -> decode("{\"type\":\"mouse\",\"x\":1,\"y\":2}"));
    }

    @Test
    public void messagesAndCallbacksEncodeAsTheyDecode() {
        String key = "{\"type\":\"mouse\",\"x\":3.0,\"y\":4.0,\"event\":0}";
        // The round trip through the mouse serializer writes type first and x and y as 3.0 and
        // 4.0, which matches the input exactly.
        assertEquals(key, Json.Default.encodeToString(MouseMessageSerializer.INSTANCE, decode(key)));
        String supported = Json.Default.encodeToString(SupportedCallback.Companion.serializer(), new SupportedCallback("home", false));
        assertEquals("{\"type\":\"supported\",\"name\":\"home\",\"enable\":false}", supported);
        KSerializer callbacks = CallbackBean.Companion.serializer();
        // Decoding through CallbackBean's serializer gives a SupportedCallback equal to the one
        // encoded.
        assertEquals(new SupportedCallback("home", false), Json.Default.decodeFromString(callbacks, supported));
        // Unlike a message, a callback whose type has no class of its own decodes to Other instead
        // of failing.
        assertEquals("Other(type=other)", Json.Default.decodeFromString(callbacks, "{\"type\":\"other\"}").toString());
    }
}
