// Stand-in for the tv-ads proto builder of c_2 (library not served): copy on write, then build.
package com.google.android.gms.internal.atv_ads_framework;

public final class T_2 {
    public Object I;
    private boolean built;

    public T_2(c_2 instance) {
        this.I = instance;
    }

    public void c() {
        if (built) {
            c_2 copy = new c_2(((c_2) I).packageName);
            copy.event = ((c_2) I).event;
            I = copy;
            built = false;
        }
    }

    public Object a() {
        built = true;
        return I;
    }
}
