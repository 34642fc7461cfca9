// Stand-in for play-services-tasks' SuccessContinuation under the name the code gives it (prepare is then, its Task a PendingResult): it hands on to the real interface.
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

@SuppressWarnings("rawtypes")
public interface ResponseCallback extends SuccessContinuation {
    default PendingResult prepare(Object source) {
        return (PendingResult) onSettingsLoaded(source);
    }

    /** prepare, under the name the settings continuation implements; an implementor overrides one of the two. */
    default PendingValue onSettingsLoaded(Object source) {
        return prepare(source);
    }

    @Override
    default Task then(Object source) {
        return prepare(source).task;
    }
}
