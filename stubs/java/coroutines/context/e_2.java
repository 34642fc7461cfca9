// Stand-in for Kotlin's Continuation under the name the R8 build gave it; of wraps the runtime's own.
package coroutines.context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface e_2 extends Continuation<Object> {
    static e_2 of(Continuation<Object> continuation) {
        return new e_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
