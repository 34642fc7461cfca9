/*
 * Logs at error level under the tag "ErrorReporter": a Throwable with its stack trace, and
 * anything else, null included, as its string form.
 */
package tracking;

import android.util.Log;

/** The global error hook (GlobalHooks.errorReporter): logs each reported error. */
public final class ErrorReporter {
    public void report(Object error) {
        if (error instanceof Throwable) {
            Log.e("ErrorReporter", "error", (Throwable) error);
        } else {
            Log.e("ErrorReporter", String.valueOf(error));
        }
    }
}
