// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its hidden strings: they stay hidden, so decode gives no text.
package app.text;
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String data, byte[] key) {
        return "";
    }
}
