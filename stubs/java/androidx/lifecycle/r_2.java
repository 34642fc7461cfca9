// Stand-in for the register block of androidx's LifecycleCoroutineScopeImpl under the name the R8 build gave it.
package androidx.lifecycle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class r_2 implements Function2<Object, Continuation<Object>, Object> {
    private final s_2 scope;

    public r_2(s_2 scope, Continuation<Object> completion) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object coroutineScope, Continuation<Object> continuation) {
        scope.register();
        return Unit.INSTANCE;
    }
}
