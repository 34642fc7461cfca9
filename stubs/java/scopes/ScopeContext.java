// Stand-in for a kotlinx.coroutines CoroutineContext under the name the R8 build gave it.
package scopes;
import kotlin.coroutines.CoroutineContext;

public final class ScopeContext {
    public final CoroutineContext context;

    public ScopeContext(CoroutineContext context) {
        this.context = context;
    }
}
