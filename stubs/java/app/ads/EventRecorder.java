// Stand-in for play-services-measurement-impl's ad-exposure recorder (obfuscated in the served library): sums the time each ad unit was exposed.
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class EventRecorder {
    private final Map<String, Long> started = new HashMap<>();
    public final Map<String, Long> exposureMillis = new HashMap<>();

    public synchronized void beginExposure(long elapsedRealtime, String adUnitId) {
        started.put(adUnitId, elapsedRealtime);
    }

    public synchronized void endExposure(long elapsedRealtime, String adUnitId) {
        Long start = started.remove(adUnitId);
        if (start != null) {
            exposureMillis.merge(adUnitId, elapsedRealtime - start, Long::sum);
        }
    }
}
