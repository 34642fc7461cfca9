// Stand-in for androidx Lifecycle as the R8 build inlined lifecycleScope over it: the lifecycle and its scope slot (a = internalScopeRef).
package androidx.lifecycle;
import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    public final Lifecycle lifecycle;
    public final AtomicReference<Object> a = new AtomicReference<>();

    public q_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
