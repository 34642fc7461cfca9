/*
 * A static decode helper that takes a data string and a key; the private constructor blocks
 * instances.
 */
package codec;

/** The in-app ad SDK's hidden strings (also app.codec.StringCodec): they stay hidden, so decode gives no text. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String data, byte[] key) {
        return "";
    }
}
