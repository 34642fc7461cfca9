package app.bytes;

import app.function.LoadingListener;

import app.lambda.ArityLambda;

import u7.v_2;

/**
 * Ignores its argument and always returns v_2.a.
 */
public final class UnitFunction extends ArityLambda implements LoadingListener {
    public UnitFunction(int arity) {
        super(arity);
    }

    /**
     * A shared instance declared with arity 1.
     */
    public static final UnitFunction INSTANCE = new UnitFunction(1);

    @Override
    public final Object invoke(Object obj) {
        return v_2.a;
    }
}
