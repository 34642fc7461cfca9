package hooks;

import tracking.ErrorReporter;

/** Process-wide hooks that library code calls back into; JoyeApplication sets them. */
public final class GlobalHooks {
    public static volatile ErrorReporter errorReporter;

    private GlobalHooks() {
    }
}
