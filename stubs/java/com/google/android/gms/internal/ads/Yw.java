// Stand-in for a holder of library statics that the R8 build merged under this name: the HDMI audio plug state (g: 0 unknown, 1 unplugged, 2 plugged) and Tasks.forResult (p).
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
}
