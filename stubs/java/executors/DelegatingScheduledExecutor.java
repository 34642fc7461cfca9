// Stand-in for firebase-common's package-private DelegatingScheduledExecutorService: a timer that hands the work to an executor.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class DelegatingScheduledExecutor {
    public final ExecutorService executor;
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutor(ExecutorService executor, ScheduledExecutorService delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
