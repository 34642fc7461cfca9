// Stand-in for play-services-tasks' Task under the name the R8 build gave it (j = isSuccessful, g = getException).
package A4;
import com.google.android.gms.tasks.Task;

public final class h_2 {
    private final Task<?> task;

    public h_2(Task<?> task) {
        this.task = task;
    }

    public boolean j() {
        return task.isSuccessful();
    }

    public Exception g() {
        return task.getException();
    }
}
