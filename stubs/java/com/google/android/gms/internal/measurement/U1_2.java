// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): its ad error event, which the R8 build merged into this class (I = the AdErrorInfo).
package com.google.android.gms.internal.measurement;

public final class U1_2 {
    public final Object I;

    public U1_2(Object error) {
        this.I = error;
    }
}
