/*
 * Maps each log level to the android.util.Log priority that Logger passes to logcat.
 */
package app.logging;

import android.util.Log;

/** The level of a LogEntry (also used as logging.LogLevel), with its logcat priority. */
public enum LogLevel {
    /**
     * DEFAULT is written at debug priority.
     */
    DEFAULT(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
