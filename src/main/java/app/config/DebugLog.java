/*
 * Static methods only; the private constructor prevents instances.
 */
package app.config;

import android.util.Log;

/** The in-app ad SDK's debug log: a tag, a message and the value it is about. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void print(String tag, String message, String value) {
        // An empty tag falls back to "AdSdk"; message and value are joined with no space.
        Log.d(tag.isEmpty() ? "AdSdk" : tag, message + value);
    }
}
