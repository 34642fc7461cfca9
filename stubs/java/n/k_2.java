// Stand-in for androidx.core's ActivityRecreator posted lambdas under the name the R8 build gave them (kind 2 unregisters the callbacks).
package n;
import android.app.Application;

public final class k_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public k_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
