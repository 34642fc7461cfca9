/*
 * A shared, stateless Kotlin one-argument function object, for any place that needs a Function1
 * callback that does nothing.
 */
package app.bytes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


/**
 * Ignores its argument and always returns Unit.INSTANCE.
 */
public final class UnitFunction extends Lambda implements Function1 {
    public UnitFunction(int arity) {
        super(arity);
    }

    public static final UnitFunction INSTANCE = new UnitFunction(1);

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
