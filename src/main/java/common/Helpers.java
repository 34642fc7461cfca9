/*
 * A static decodeString helper that takes a data string and a key; the private constructor blocks
 * instances.
 */
package common;

/** The in-app ad SDK's hidden strings (as JsonTypeAdapter reads them): they stay hidden, so decodeString gives no text. */
public final class Helpers {
    private Helpers() {
    }

    public static String decodeString(String data, byte[] key) {
        return "";
    }
}
