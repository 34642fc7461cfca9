// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): the rule engine's conversions (L = a value to an int).
package com.google.android.gms.internal.measurement;
public final class x2_2 {
    private x2_2() {
    }

    public static int L(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }
}
