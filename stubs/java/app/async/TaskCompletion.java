// Stand-in for play-services-tasks' TaskCompletionSource under the name the R8 build gave it.
package app.async;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void setResult(Object result) {
        source.setResult(result);
    }

    public void setException(Exception error) {
        source.setException(error);
    }
}
