// Stand-in for play-services-measurement-impl's worker (obfuscated in the served library): one worker thread; runAndWait waits on the reference.
package app.ads;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskExecutor {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> worker = new Thread(runnable, "Measurement Worker"));

    public boolean isWorkerThread() {
        return Thread.currentThread() == worker;
    }

    public void runAndWait(AtomicReference reference, long timeoutMs, String name, Runnable task) {
        synchronized (reference) {
            executor.execute(task);
            try {
                reference.wait(timeoutMs);
            } catch (InterruptedException e) {
                Log.w("FA", "Interrupted waiting for " + name);
            }
        }
    }
}
