/*
 * Writes a LogEntry to logcat under the entry's own tag and at its level's priority.
 */
package app.logging;

import android.util.Log;

import app.diagnostics.LogEntry;

/** The SDK's log (also used as logging.Logger): writes each entry to logcat. */
public final class Logger {
    public static final String tag = "SampleAdsManager";

    private Logger() {
    }

    public static void log(LogEntry entry) {
        // When there is an error, its stack trace follows on a new line. For example, "load
        // failed" becomes "load failed\njava.io.IOException: ..." and is printed as one logcat
        // call.
        String message = entry.error == null ? entry.message : entry.message + "\n" + Log.getStackTraceString(entry.error);
        Log.println(entry.level.priority, entry.tag, message);
    }
}
