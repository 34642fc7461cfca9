// Stand-in for Kotlin's SuspendLambda under the name the R8 build gave it (g = invoke, i = create, m = invokeSuspend): a suspending function that runs its body at once, and its own continuation.
package z7;

import coroutines.context.e_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public abstract class i_2 implements Function2, e_2 {
    public final int arity;
    public final e_2 completion;

    public i_2(int arity, e_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object g(Object scope, Object continuation);

    public abstract e_2 i(Object value, e_2 completion);

    public abstract Object m(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return g(scope, e_2.of((Continuation<Object>) continuation));
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // Passes m's result to completion even when it is COROUTINE_SUSPENDED, unlike Kotlin's
        // BaseContinuationImpl, which stops there.
        Object outcome = m(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
