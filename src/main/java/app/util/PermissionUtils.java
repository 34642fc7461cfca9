/*
 * A holder of static helpers that cannot be instantiated; formatTime turns an epoch time in
 * seconds into a local HH:mm string.
 */
package app.util;

/**
 * The SDK's hidden strings (also used as permission., permissions. and util.PermissionUtils): they
 * stay hidden, so decode (and build, its other name) gives no text.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String decode(byte[] data, String key, byte[] a, byte[] b, byte[] c) {
        return "";
    }

    public static String build(byte[] data, String key, byte[] a, byte[] b, byte[] c) {
        return decode(data, key, a, b, c);
    }

    /** An epoch time in seconds as the programme lists show it (HH:mm, local time). */
    public static String formatTime(long epochSeconds) {
        // Multiplying by 1000 gives the milliseconds Date expects, so 3600 is shown as 01:00 in a
        // UTC time zone; a new formatter is made on each call.
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(epochSeconds * 1000));
    }
}
