// Stand-in for DelegatingScheduledExecutorService.schedule(Callable)'s timer lambda: calls the callable on the executor, then completes.
package work;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import executors.DelegatingScheduledExecutor;
import futures.Completer;

public final class CallableTask implements Callable<Future> {
    private final DelegatingScheduledExecutor executor;
    private final Callable callable;
    private final Completer completer;

    public CallableTask(DelegatingScheduledExecutor executor, Callable callable, Completer completer, int kind) {
        this.executor = executor;
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public Future call() {
        return executor.executor.submit(() -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
