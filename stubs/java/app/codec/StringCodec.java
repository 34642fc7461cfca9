// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its hidden strings (codec.StringCodec is the one class): they stay hidden.
package app.codec;
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String data, byte[] key) {
        return codec.StringCodec.decode(data, key);
    }
}
