// Stand-in for play-services-tasks' Task as the code names it: it holds the real Task.
package tasks;

import com.google.android.gms.tasks.Task;

public final class PendingResult implements PendingValue {
    public final Task<?> task;

    public PendingResult(Task<?> task) {
        this.task = task;
    }
}
