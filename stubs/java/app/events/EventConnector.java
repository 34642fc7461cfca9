// Stand-in for firebase-measurement-connector's AnalyticsConnector under the name the R8 build gave it.
package app.events;
import android.os.Bundle;

public interface EventConnector {
    /**
     * Only logEvent in this stub; AnalyticsConnector also declares user-property,
     * conditional-property and listener-registration methods.
     */
    void logEvent(String origin, String name, Bundle params);
}
