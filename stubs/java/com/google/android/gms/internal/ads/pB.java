// Stand-in for an internal class of the Google Mobile Ads SDK (not served): a wrapper around a tB.
package com.google.android.gms.internal.ads;

public class pB {
    public final tB wrapped;

    public pB(tB wrapped) {
        this.wrapped = wrapped;
    }
}
