// Stand-in for firebase-common's package-private DelegatingScheduledFuture.Resolver.
package executors;

import java.util.concurrent.ScheduledFuture;

import futures.Completer;

public interface FutureScheduler {
    ScheduledFuture schedule(Completer completer);
}
