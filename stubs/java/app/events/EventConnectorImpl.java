// Stand-in for firebase-measurement-connector's AnalyticsConnectorImpl: logs each event to Firebase Analytics.
package app.events;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class EventConnectorImpl implements EventConnector {
    private final FirebaseAnalytics analytics;

    public EventConnectorImpl(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // The origin is ignored here; the real connector first drops events whose origin, name or
        // parameters it does not allow.
        analytics.logEvent(name, params);
    }
}
