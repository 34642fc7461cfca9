// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback under the name the R8 build gave it (onLoadFailed = onFailed).
package app.shared;
import androidx.emoji2.text.EmojiCompat;

public final class AdDebugUtil {
    public final EmojiCompat.MetadataRepoLoaderCallback callback;

    public AdDebugUtil(EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.callback = callback;
    }

    public void onLoadFailed(Throwable error) {
        callback.onFailed(error);
    }
}
