// Stand-in for Crashlytics' native component (library not served): keeps the native sessions it is asked to prepare.
package records;

import java.util.LinkedHashMap;
import java.util.Map;

import payload.RecordPayload;

public final class RecordSinkImpl implements RecordSink {
    public final Map<String, RecordPayload> sessions = new LinkedHashMap<>();

    public void record(String sessionId, String generator, long startedAtSeconds, RecordPayload payload) {
        sessions.put(sessionId, payload);
    }
}
