/*
 * Implements Analytics.Tracker by passing each event's name and parameter bundle unchanged to
 * FirebaseAnalytics, whose instance is looked up from the stored context inside a LazyValue
 * supplier rather than in the constructor.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import lazy.LazyValue;

/** Sends the app's events to Firebase Analytics (also used as app.analytics.AnalyticsTracker). */
public final class SessionTracker implements Analytics.Tracker {
    public final Context context;
    public final LazyValue<FirebaseAnalytics> firebase;

    public SessionTracker(Context context) {
        this.context = context;
        this.firebase = new LazyValue<>(() -> FirebaseAnalytics.getInstance(this.context));
    }

    @Override
    public void logEvent(String name, Bundle params) {
        firebase.getValue().logEvent(name, params);
    }
}
