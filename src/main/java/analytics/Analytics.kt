/*
 * Fans each event out to every registered tracker in registration order; with none registered, the
 * event goes nowhere. Every entry point ends in dispatch with either an empty Bundle, one string
 * pair, or one string pair per map entry.
 */
package analytics

import android.os.Bundle

/**
 * The app's event log (also used as tracking.Analytics, app.tracking.Analytics and
 * app.analytics.Analytics): each event goes to every tracker JoyeApplication registers.
 */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmField
    val trackers: MutableList<Tracker> = java.util.concurrent.CopyOnWriteArrayList()

    /** One destination of the events. */
    interface Tracker {
        fun logEvent(name: String, params: Bundle)
    }

    fun logEvent(name: String) = dispatch(name, Bundle())

    fun logEvent(name: String, key: String, value: String) = logEventWithParam(name, key, value)

    fun logEventWithParam(name: String, key: String, value: String) =
        dispatch(name, Bundle().apply { putString(key, value) })

    /** logEvent, under the names the ad code calls it. */
    fun track(name: String) = logEvent(name)

    fun logEventParam(name: String, key: String, value: String) = logEventWithParam(name, key, value)

    /** report, under the name the player calls it. */
    fun logParams(params: Map<String, String>) = report(params)

    /** Logs the parameters as a "report" event. */
    fun report(params: Map<String, String>) =
        dispatch("report", Bundle().apply { params.forEach { (k, v) -> putString(k, v) } })

    private fun dispatch(name: String, params: Bundle) {
        // Every tracker gets the same Bundle object, so a tracker that changes it changes what
        // later trackers see.
        for (tracker in trackers) {
            tracker.logEvent(name, params)
        }
    }
}
