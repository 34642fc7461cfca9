// Stand-in for androidx's LifecycleCoroutineScopeImpl under the name the R8 build gave it: a scope that is cancelled when its lifecycle is destroyed.
package androidx.lifecycle;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import scopes.ScopeContext;

public final class s_2 implements CoroutineScope, LifecycleEventObserver {
    public final q_2 lifecycle;
    private final CoroutineContext context;

    public s_2(q_2 lifecycle, ScopeContext context) {
        this.lifecycle = lifecycle;
        this.context = context.context;
        if (lifecycle.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(this.context, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** Watches the lifecycle (r_2 runs this on the main thread). */
    public void register() {
        if (lifecycle.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycle.lifecycle.addObserver(this);
        } else {
            JobKt.cancel(context, null);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (lifecycle.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.lifecycle.removeObserver(this);
            JobKt.cancel(context, null);
        }
    }
}
