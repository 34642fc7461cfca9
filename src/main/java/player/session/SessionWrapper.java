/*
 * Wraps a SessionHolder. The no-argument constructor leaves the holder null and is only allowed
 * below SDK 31, where the platform does not provide LogSessionId.
 */
package player.session;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.media.metrics.LogSessionId;

public final class SessionWrapper {

    static {
        // During class initialisation an instance is built only below SDK 31, which is also the
        // only case where the no-argument check passes; on newer SDKs the initializer only reads
        // SessionHolder's default.
        if (Util.SDK_INT < 31) {
            new SessionWrapper();
        } else {
            int defaultId = SessionHolder.DEFAULT_ID;
        }
    }

    public SessionWrapper(LogSessionId sessionId) {
        this(new SessionHolder(sessionId));
    }

    public SessionWrapper(SessionHolder holder) {
        this.holder = holder;
    }

    // Default constructor for API < 31
    public SessionWrapper() {
        this((SessionHolder) null);
        // The holder is assigned null before the check; on SDK 31 or above, checkState throws
        // IllegalStateException.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public final SessionHolder holder;
}
