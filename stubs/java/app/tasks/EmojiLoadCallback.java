// Stand-in for emoji2's anonymous MetadataRepoLoaderCallback of the background loader: passes the result on, then stops the loader's executor.
package app.tasks;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

import app.shared.AdDebugUtil;

public final class EmojiLoadCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    private final AdDebugUtil callback;
    private final ThreadPoolExecutor executor;

    public EmojiLoadCallback(AdDebugUtil callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo repo) {
        try {
            callback.callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onLoadFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
