// Stand-in for a holder of library statics that the R8 build merged under this name: the HDMI audio plug state (g: 0 unknown, 1 unplugged, 2 plugged) Tasks.forResult (p) and the tv-ads telemetry event builder (i1).
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingResult;

public final class Yw {
    public static volatile int g;

    private Yw() {
    }

    public static PendingResult p(Object result) {
        return new PendingResult(Tasks.forResult(result));
    }

    /** The tv-ads telemetry event builder for the app (its package name). */
    public static com.google.android.gms.internal.atv_ads_framework.T_2 i1(android.content.Context context) {
        return new com.google.android.gms.internal.atv_ads_framework.T_2(new com.google.android.gms.internal.atv_ads_framework.c_2(context.getPackageName()));
    }
}
