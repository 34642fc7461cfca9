// Stand-in for a tv-ads telemetry event proto (library not served): its encoded bytes.
package com.google.android.gms.internal.atv_ads_framework;

public final class N0_2 {
    public final byte[] bytes;

    public N0_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
