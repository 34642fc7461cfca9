// Stand-in helper in emoji2's package: reads a config's metadata loader, which EmojiCompat.Config keeps protected.
package androidx.emoji2.text;
public final class EmojiConfigAccess {
    private EmojiConfigAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader loaderOf(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
