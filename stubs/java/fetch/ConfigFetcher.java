// Stand-in for Remote Config's ConfigFetchHandler (firebase-config is not served): its back-off steps and the fetch that continues a task.
package fetch;
import java.util.Map;

import async.AsyncResult;

public final class ConfigFetcher {
    public static final int[] BACKOFF_STEPS = {2, 4, 8, 16, 32, 64, 128, 256};

    public Object fetch(long minimumFetchIntervalSeconds, AsyncResult result, Map customHeaders) {
        return result;
    }
}
