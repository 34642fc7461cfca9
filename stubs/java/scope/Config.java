// Stand-in for kotlinx.coroutines' ScopeCoroutine under the name the R8 build gave it: the caller's continuation and context of a coroutineScope block.
package scope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class Config implements CoroutineScope {
    public final kotlin.coroutines.Continuation continuation;
    private final CoroutineContext context;

    public Config(kotlin.coroutines.Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
