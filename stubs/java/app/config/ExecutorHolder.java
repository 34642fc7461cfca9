// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the executor of its downloads.
package app.config;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    private ExecutorHolder() {
    }
}
