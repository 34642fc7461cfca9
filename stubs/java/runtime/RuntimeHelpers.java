// Stand-in for kotlinx.coroutines' SupervisorJob() under the name the R8 build gave it.
package runtime;
import coroutine.RootJob;
import kotlinx.coroutines.SupervisorKt;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static RootJob newRootJob() {
        return new RootJob(SupervisorKt.SupervisorJob(null));
    }
}
