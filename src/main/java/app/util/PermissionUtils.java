package app.util;

/**
 * The SDK's hidden strings (also used as permission., permissions. and util.PermissionUtils): they
 * stay hidden, so decode gives no text.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String decode(byte[] data, String key, byte[] a, byte[] b, byte[] c) {
        return "";
    }
}
