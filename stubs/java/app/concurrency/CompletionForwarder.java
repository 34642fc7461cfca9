// Stand-in for Crashlytics' Utils.callTask continuation (kind 2): a task's outcome goes to the completion.
package app.concurrency;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.async.TaskCompletion;

public final class CompletionForwarder implements Continuation<Object, Object> {
    public final int kind;
    public final TaskCompletion completion;

    public CompletionForwarder(int kind, TaskCompletion completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
        } else {
            Exception error = task.getException();
            // Cancelled tasks fail the completion here; Crashlytics' own continuation leaves it
            // unset then.
            completion.setException(error != null ? error : new IllegalStateException("task failed"));
        }
        return null;
    }
}
