// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): the event a rule is evaluated against.
package com.google.android.gms.internal.measurement;
import com.google.android.gms.internal.ads.cA;

public final class m3_2 implements n_2 {
    public final cA event;

    public m3_2(cA event) {
        this.event = event;
    }

    @Override
    public Object b() {
        return event;
    }
}
