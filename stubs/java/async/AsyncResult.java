// Stand-in for play-services-tasks' Task under the name the R8 build gave it.
package async;
import com.google.android.gms.tasks.Task;

public final class AsyncResult {
    public final Task<Object> task;

    public AsyncResult(Task<Object> task) {
        this.task = task;
    }
}
