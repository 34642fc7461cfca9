// Stand-in for CoroutineContext.plus under the name the R8 build gave it.
package contexts;
import coroutine.RootJob;
import kotlin.coroutines.CoroutineContext;
import scopes.ScopeContext;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static ScopeContext combine(RootJob job, CoroutineContext context) {
        return new ScopeContext(job.job.plus(context));
    }
}
