/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so the function objects above can be passed to
 * observe; the function's return value is discarded.
 */
package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a LiveData publishes to a function (also used as observe.ObserverWrapper,
 * observe.ObserverAdapter and observing.LambdaObserver); kind tells the call sites apart.
 */
public class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        // Every value is forwarded, null included, so the function itself must cope with null, as
        // MenuItemsObserver and StartupObserver do.
        function.invoke(value);
    }
}
