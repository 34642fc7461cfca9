/*
 * Handles MediaPlayer completion in three ways, selected by kind, and casts target to match. Kind
 * 0 tells each active IMA player callback that the current ad ended. Kind 1 sends a
 * contentComplete message through each callback's JavaScript bridge. Any other kind restarts a
 * VideoView. A target of the wrong class for its kind throws ClassCastException in onCompletion.
 */
package ads.video;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.impl.VideoAdPlayerCallbackImpl;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.JavaScriptSenderImpl;
import com.google.ads.interactivemedia.v3.impl.JavaScriptBridge;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import app.ads.ActivityLogger;

public final class AdPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * 0 and 1 expect a VideoViewAdPlayer as target; any other value expects a VideoView.
     */
    public final int kind;
    public final Object target;

    public AdPlayerCompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i;
        i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                VideoViewAdPlayer videoPlayer = (VideoViewAdPlayer) obj;
                // savedPosition is reset so that the next onPrepared starts from 0 instead of seeking to
                // the old position.
                videoPlayer.savedPosition = 0;
                Log.i("ImaAdPlayerAdapter", "notifyImaSdkAboutAdEnded");
                videoPlayer.savedPosition = 0;
                Iterator<VideoAdPlayerCallbackImpl> it = ((ArrayList<VideoAdPlayerCallbackImpl>) videoPlayer.playerCallbacks).iterator();
                while (it.hasNext()) {
                    VideoAdPlayerCallbackImpl callback = it.next();
                    // The ad is read on each pass, so every callback is told about the same
                    // currentAd.
                    AdMediaInfo adSession = videoPlayer.currentAd;
                    // Inactive callbacks are skipped and receive no end message, and their
                    // startedMedia is left unchanged.
                    if (callback.active) {
                        callback.send(JavaScriptMessage$MsgType.end, adSession, null);
                        // After the end message the ad is no longer tracked as started for this
                        // callback.
                        callback.startedMedia.remove(adSession);
                    }
                }
                return;
            case 1:
                VideoViewAdPlayer videoPlayer2 = (VideoViewAdPlayer) obj;
                Log.i("ImaAdPlayerAdapter", "notifyImaOnContentCompleted");
                Iterator<VideoAdPlayerCallbackImpl> it2 = ((ArrayList<VideoAdPlayerCallbackImpl>) videoPlayer2.playerCallbacks).iterator();
                while (it2.hasNext()) {
                    VideoAdPlayerCallbackImpl callback2 = it2.next();
                    JavaScriptBridge bridge = callback2.bridge;
                    // Callbacks without a bridge are skipped and get no content-complete message.
                    if (bridge != null) {
                        ((JavaScriptSenderImpl) bridge.sender).send(new JavaScriptMessage(JavaScriptMessage$MsgChannel.adsLoader, JavaScriptMessage$MsgType.contentComplete, "*", null));
                    }
                }
                return;
            default:
                VideoView videoView = (VideoView) obj;
                ActivityLogger logger = BrowserActivity.Companion;
                // Calling start() after playback has completed replays the video from its
                // beginning, so with this listener the video loops.
                videoView.start();
                return;
        }
    }
}
