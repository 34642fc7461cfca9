// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its client log as the code names it.
package adlog;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
