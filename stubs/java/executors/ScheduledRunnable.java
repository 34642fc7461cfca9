// Stand-in for DelegatingScheduledExecutorService.schedule(Runnable)'s timer lambda: runs the command on the executor, then completes.
package executors;

import futures.Completer;

public final class ScheduledRunnable implements Runnable {
    private final DelegatingScheduledExecutor executor;
    private final Runnable command;
    private final Completer completer;

    public ScheduledRunnable(DelegatingScheduledExecutor executor, Runnable command, Completer completer, int kind) {
        this.executor = executor;
        this.command = command;
        this.completer = completer;
    }

    @Override
    public void run() {
        executor.executor.execute(() -> {
            try {
                command.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
