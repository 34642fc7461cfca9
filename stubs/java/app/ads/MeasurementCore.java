// Stand-in for play-services-measurement-impl's event core (obfuscated in the served library): keeps the events, consent and properties it is given.
package app.ads;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementCore {
    public static final class Channel {
        public void log(String message) {
            Log.w("FA", message);
        }

        public void logValue(String message, Object value) {
            Log.w("FA", message + ": " + value);
        }
    }

    public static final class Logger {
        public final Channel warn = new Channel();
    }

    public final AtomicReference<String> appInstanceIdRef = new AtomicReference<>();
    public final Object host;
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public Bundle consent = new Bundle();
    private final Logger logger = new Logger();

    public MeasurementCore(MeasurementServices host) {
        this.host = host;
    }

    public Clock getClock() {
        return ((MeasurementServices) host).clock;
    }

    public TaskExecutor getScheduler() {
        return ((MeasurementServices) host).taskExecutor;
    }

    public Logger getLogger() {
        return logger;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        logEventAt(origin, name, params, false, true, getClock().currentTimeMillis());
    }

    public synchronized void logEventAt(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timestamp) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putLong("timestamp", timestamp);
        events.add(event);
    }

    public synchronized void setConsentAt(Bundle consent, long timestamp) {
        this.consent = new Bundle(consent);
    }
}
