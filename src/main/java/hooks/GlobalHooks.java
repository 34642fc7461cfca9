/*
 * Holds static references that any thread may read; errorReporter is volatile, so a value set at
 * startup is seen by other threads without locking.
 */
package hooks;

import player.error.ErrorListener;
import tracking.ErrorReporter;

/** Process-wide hooks that library code calls back into; JoyeApplication sets them. */
public final class GlobalHooks {
    public static volatile ErrorReporter errorReporter;
    /** Told of the browser's caught page and download errors; nothing sets it, so they are skipped. */
    public static ErrorListener errorListener;

    private GlobalHooks() {
    }
}
