// Stand-in for Firebase (not served here): Crashlytics' report controller: its report action (run on an executor) and its reports-sent signal.
package crashreport;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CrashReportController {
    public final ReportAction reportAction = new ReportAction();
    public final ReportsSent reportsSent = new ReportsSent();
    public boolean prepared;

    public static void prepare(CrashReportController controller) {
        controller.prepared = true;
    }

    public static final class ReportAction {
        public Runnable action = () -> {
        };

        public void runOn(Object unused, Executor executor) {
            executor.execute(action);
        }
    }

    public static final class ReportsSent {
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public void setResult(Object result) {
            source.trySetResult(result);
        }
    }
}
