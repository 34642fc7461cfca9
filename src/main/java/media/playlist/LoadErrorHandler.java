package media.playlist;

import F3.A_2;

import android.net.Uri;

public interface LoadErrorHandler {
    void reset();

    /**
     * Returns a boolean per failed URI load; force is passed on for the implementation to
     * interpret.
     */
    boolean onLoadError(Uri uri, A_2 loadErrorInfo, boolean force);
}
