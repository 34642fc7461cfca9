// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the refresh of its ad debug logging state under the name the code gives it: debug logging stays off, and the state is current again.
package app.util;

import android.content.Context;

import app.ads.AdDebugState;

public final class AdDebugUtil {
    private AdDebugUtil() {
    }

    public static void refresh(Context context) {
        synchronized (AdDebugState.lock) {
            AdDebugState.debugLogging = false;
            AdDebugState.enabled = true;
        }
    }
}
