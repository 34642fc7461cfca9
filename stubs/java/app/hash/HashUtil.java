// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its hidden strings (hashing.HashUtil is the one class): they stay hidden.
package app.hash;
public final class HashUtil {
    private HashUtil() {
    }

    public static String decode(String data, byte[] a, byte[] b, byte[] c, byte[] d) {
        return hashing.HashUtil.decode(data, a, b, c, d);
    }
}
