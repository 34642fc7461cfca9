// Stand-in for play-services-tasks' Task under the name the R8 build gave it (addCompletionListener = continueWith).
package app.async;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class PendingTask {
    public final Task<Object> task;

    public PendingTask(Task<Object> task) {
        this.task = task;
    }

    public PendingTask addCompletionListener(Executor executor, Continuation<Object, Object> continuation) {
        return new PendingTask(task.continueWith(executor, continuation));
    }
}
