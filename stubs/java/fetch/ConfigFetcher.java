// Stand-in for Remote Config's ConfigFetchHandler (firebase-config is not served): its back-off steps and the fetch that continues a task.
package fetch;
import java.util.Map;

import com.google.android.gms.tasks.Task;

public final class ConfigFetcher {
    public static final int[] BACKOFF_STEPS = {2, 4, 8, 16, 32, 64, 128, 256};

    /**
     * Fetches nothing, unlike Remote Config: it hands back the given task unchanged and ignores
     * the interval and the headers.
     */
    public Object fetch(long minimumFetchIntervalSeconds, Task result, Map customHeaders) {
        return result;
    }
}
