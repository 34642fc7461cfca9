package ads.video;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.impl.G_2;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.b_2;
import com.google.ads.interactivemedia.v3.impl.q_2;
import com.google.ads.interactivemedia.v3.impl.w_2;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import java.util.ArrayList;
import java.util.Iterator;

import admedia.AdSession;
import app.ads.ActivityLogger;

/**
 * kind chooses the action. A kind of 0 ends the current ad, 1 reports that the content has
 * completed, and any other value restarts a VideoView. target must have the matching type or the
 * cast throws.
 */
public final class AdPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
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
                VideoAdTracker videoAdTracker = (VideoAdTracker) obj;
                // elapsed is reset so that the next onPrepared starts from 0 instead of seeking to
                // the old position.
                videoAdTracker.elapsed = 0;
                Log.i("ImaAdPlayerAdapter", "notifyImaSdkAboutAdEnded");
                videoAdTracker.elapsed = 0;
                Iterator<G_2> it = ((ArrayList<G_2>) videoAdTracker.sessions).iterator();
                while (it.hasNext()) {
                    G_2 callback = it.next();
                    AdSession adSession = videoAdTracker.currentAd;
                    // As in the error path, only callbacks with c set receive the end message and
                    // remove the session.
                    if (callback.c) {
                        callback.a(JavaScriptMessage$MsgType.end, adSession, null);
                        callback.a.remove(adSession);
                    }
                }
                return;
            case 1:
                VideoAdTracker videoAdTracker2 = (VideoAdTracker) obj;
                Log.i("ImaAdPlayerAdapter", "notifyImaOnContentCompleted");
                Iterator<G_2> it2 = ((ArrayList<G_2>) videoAdTracker2.sessions).iterator();
                while (it2.hasNext()) {
                    G_2 callback2 = it2.next();
                    w_2 bridge = callback2.b;
                    // Callbacks without a bridge are skipped and receive no contentComplete
                    // message.
                    if (bridge != null) {
                        ((q_2) bridge.c).c(new b_2(JavaScriptMessage$MsgChannel.adsLoader, JavaScriptMessage$MsgType.contentComplete, "*", null));
                    }
                }
                return;
            default:
                // Restarting when playback finishes makes the VideoView loop.
                VideoView videoView = (VideoView) obj;
                ActivityLogger logger = BrowserActivity.Companion;
                videoView.start();
                return;
        }
    }
}
