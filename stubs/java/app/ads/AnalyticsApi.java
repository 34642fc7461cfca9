// Stand-in for play-services-measurement's internal AppMeasurement API (obfuscated in the served library).
package app.ads;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    long getSessionTimestamp();

    void logEvent(String origin, String name, Bundle params);

    void setConsent(Bundle consent);

    List getConditionalUserProperties(String name, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void logEventFromApp(String origin, String name, Bundle params);
}
