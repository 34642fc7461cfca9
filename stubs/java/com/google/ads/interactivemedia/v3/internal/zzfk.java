// Stand-in for IMA's internal logger (library not served).
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class zzfk {
    private zzfk() {
    }

    public static void b(String message, Throwable error) {
        Log.e("IMASDK", message, error);
    }
}
