// Stand-in for the tv-ads log-request proto (library not served): the app it comes from and its event.
package com.google.android.gms.internal.atv_ads_framework;

public final class c_2 {
    public final String packageName;
    public N0_2 event;

    public c_2(String packageName) {
        this.packageName = packageName;
    }

    public static void o(c_2 log, N0_2 event) {
        log.event = event;
    }
}
