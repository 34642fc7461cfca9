/*
 * Uses double-checked locking: a volatile read serves callers once the value exists, and only
 * callers that find it unset lock on the instance.
 */
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value built on first use by its initializer, at most once even when first read from several
 * threads (Kotlin's synchronized lazy; also used as support.LazyValue, lazy.SynchronizedLazy and
 * core.Lazy).
 */
public class LazyValue<T> implements Lazy<T> {
    /**
     * A private sentinel, rather than null, marks the unset state, so an initializer that returns
     * null is stored and not run again.
     */
    private static final Object UNSET = new Object();
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have set the value while
            // this one waited.
            if (value == UNSET) {
                value = initializer.invoke();
                // If invoke throws, value stays UNSET and the initializer is kept, so the next
                // getValue tries again. After success, dropping the initializer releases whatever
                // it captured.
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        // Reads the value only when it is already built, so printing never triggers
        // initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
