// Stand-in for emoji2's package-private FontRequestEmojiCompatConfig.FontRequestMetadataLoader: its lock and executor; load hands on to the config's own loader.
package app.tasks;
import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;

public final class FontMetadataLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final EmojiCompat.MetadataRepoLoader delegate;

    public FontMetadataLoader(EmojiCompat.MetadataRepoLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        delegate.load(callback);
    }
}
