// Stand-in for Kotlin's SynchronizedLazyImpl (lazy {}) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package u7;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class k_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public k_2(Function0<?> initializer) {
        lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
