// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): a value of the rule engine (b = its raw value).
package com.google.android.gms.internal.measurement;
public interface n_2 {
    Object b();
}
