// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): a number value of the rule engine.
package com.google.android.gms.internal.measurement;
public final class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Object b() {
        return value;
    }
}
