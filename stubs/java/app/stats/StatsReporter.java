// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its statistics, sent as the app's analytics events.
package app.stats;
import analytics.Analytics;

public final class StatsReporter {
    public static final StatsReporter instance = new StatsReporter();

    public void report(String event, String key, String value) {
        Analytics.instance.logEventWithParam(event, key.isEmpty() ? "value" : key, value);
    }
}
