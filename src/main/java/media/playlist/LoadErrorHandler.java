/*
 * Contract for something that can be reset and told of a failed URI load, answering with a
 * boolean.
 */
package media.playlist;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import android.net.Uri;

public interface LoadErrorHandler {
    void reset();

    boolean onLoadError(Uri uri, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean force);
}
