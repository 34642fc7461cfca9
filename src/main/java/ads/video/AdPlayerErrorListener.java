/*
 * Turns a MediaPlayer error during ad playback into an IMA error event for the current ad. It
 * names two error codes in the log, then sends an error message to each active player callback and
 * drops the ad from that callback's started set. Returning true marks the error as handled, so
 * MediaPlayer does not then call its completion listener.
 */
package ads.video;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.ads.interactivemedia.v3.impl.VideoAdPlayerCallbackImpl;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

public final class AdPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoViewAdPlayer adPlayer;

    public AdPlayerErrorListener(VideoViewAdPlayer videoPlayer) {
        this.adPlayer = videoPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoViewAdPlayer videoPlayer = this.adPlayer;
        Log.i("ImaAdPlayerAdapter", "notifyImaSdkAboutAdError");
        // Only these two codes get a named log line; any other value gets just the generic line
        // above.
        if (what == -1010) {
            Log.e("ImaAdPlayerAdapter", "notifyImaSdkAboutAdError: MEDIA_ERROR_UNSUPPORTED");
        } else if (what == -110) {
            Log.e("ImaAdPlayerAdapter", "notifyImaSdkAboutAdError: MEDIA_ERROR_TIMED_OUT");
        }
        Iterator<VideoAdPlayerCallbackImpl> it = ((ArrayList<VideoAdPlayerCallbackImpl>) videoPlayer.playerCallbacks).iterator();
        while (it.hasNext()) {
            VideoAdPlayerCallbackImpl callback = it.next();
            AdMediaInfo adSession = videoPlayer.currentAd;
            // Inactive callbacks are skipped and receive no error, and their startedMedia is left
            // unchanged.
            if (callback.active) {
                callback.send(JavaScriptMessage$MsgType.error, adSession, null);
                callback.startedMedia.remove(adSession);
            }
        }
        // If this returned false, MediaPlayer would go on to call the completion listener, which
        // would report the ad as ended as well.
        return true;
    }
}
