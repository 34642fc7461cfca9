// Stand-in for Kotlin's SynchronizedLazyImpl under the name the R8 build gave it (lazy.LazyValue is the one class).
package support;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> extends lazy.LazyValue<T> {
    public LazyValue(Function0<? extends T> initializer) {
        super(initializer);
    }
}
