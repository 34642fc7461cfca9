/*
 * All three methods return the same value for the same input, because hash and build pass their
 * arguments unchanged to decode, and none of them reads the byte arrays.
 */
package hashing;

/** The in-app ad SDK's hidden strings (hash, decode and build): they stay hidden, so each gives no text. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String decode(String data, byte[] a, byte[] b, byte[] c, byte[] d) {
        return "";
    }

    public static String hash(String data, byte[] a, byte[] b, byte[] c, byte[] d) {
        return decode(data, a, b, c, d);
    }

    public static String build(String data, byte[] a, byte[] b, byte[] c, byte[] d) {
        return decode(data, a, b, c, d);
    }
}
