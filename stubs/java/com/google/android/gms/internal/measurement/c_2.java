// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): an event bundle of the rule engine (clonable).
package com.google.android.gms.internal.measurement;
import java.util.HashMap;

public final class c_2 implements Cloneable {
    public final HashMap<String, Object> params = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public Object clone() {
        c_2 copy = new c_2();
        copy.params.putAll(params);
        return copy;
    }
}
