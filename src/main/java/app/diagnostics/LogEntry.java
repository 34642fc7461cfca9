/*
 * Holds one line of the SDK's log: where it came from, what it says, how serious it is and, when
 * there is one, the error behind it. Logger turns each entry into a logcat line.
 */
package app.diagnostics;

import app.logging.LogLevel;

/** One line of the SDK's log (also used as records., logentries., events., logmodel. and app.report.LogEntry). */
public final class LogEntry {
    public final String tag;
    public final String message;
    public final LogLevel level;
    public final Throwable error;

    public LogEntry(String tag, String message, LogLevel level) {
        // An entry made without an error carries null, which Logger reads as "no stack trace to
        // append".
        this(tag, message, level, null);
    }

    public LogEntry(String tag, String message, LogLevel level, Throwable error) {
        this.tag = tag;
        this.message = message;
        this.level = level;
        this.error = error;
    }
}
