/*
 * Immutable holder for a platform LogSessionId, alongside a constant default id of 0.
 */
package player.session;

import android.media.metrics.LogSessionId;

public final class SessionHolder {
    public SessionHolder(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public final LogSessionId sessionId;
}
