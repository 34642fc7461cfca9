/*
 * Keeps the context it is given; events are logged at debug level.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import analytics.Analytics;

/** Prints the app's events to logcat (tag "Analytics"), where a device's log shows them. */
public final class ScreenTracker implements Analytics.Tracker {
    public final Context context;

    public ScreenTracker(Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // An empty bundle logs the bare name; otherwise the Bundle's string form follows the name
        // after a space.
        Log.d("Analytics", params.isEmpty() ? name : name + " " + params);
    }
}
