/*
 * Timer task with two behaviours chosen by kind. Kind 0 takes a VideoViewAdPlayer and pushes its
 * position and duration to each active player callback, sending start once per ad when the
 * position first passes zero. Any other kind takes a TrackerState. For each tracker entry it fires
 * start tracking once, then at most one quartile event per tick as playback passes one, two and
 * three quarters. If the playback state has changed since the last run, it then sends pause or
 * resume tracking, and it saves the state for the next tick.
 */
package ads.video;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.impl.VideoAdPlayerCallbackImpl;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzcj;

import adevents.StringTable;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import player.session.JsonTypeAdapter;
import hashing.HashUtil;
import app.logging.LogLevel;
import app.logging.Logger;
import app.diagnostics.LogEntry;
import responses.Response;
import tracking.ResultListener;
import tracking.TrackerEntry;
import tracking.TrackerState;
import app.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;
import java.util.Vector;

public final class ProgressTimerTask extends TimerTask {
    /**
     * Selects the branch in run: 0 for player progress, any other value for tracking.
     */
    public final int kind;
    /**
     * A VideoViewAdPlayer for kind 0 and a TrackerState otherwise. A mismatch makes the cast in
     * run throw ClassCastException.
     */
    public final Object target;

    public ProgressTimerTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Report playback progress to the IMA playerCallbacks
                VideoViewAdPlayer videoPlayer = (VideoViewAdPlayer) obj;
                long position = videoPlayer.videoView.getCurrentPosition();
                VideoProgressUpdate progress = new VideoProgressUpdate(position, videoPlayer.duration);
                Iterator it = videoPlayer.playerCallbacks.iterator();
                while (it.hasNext()) {
                    VideoAdPlayerCallbackImpl session = (VideoAdPlayerCallbackImpl) it.next();
                    AdMediaInfo currentAd = videoPlayer.currentAd;
                    // Inactive sessions get nothing this tick, and neither does any session when
                    // the duration is zero or less. Times are compared in seconds.
                    if (session.active && 0.0f < progress.getDurationMs() / 1000.0f) {
                        HashMap hashMap = session.startedMedia;
                        // startedMedia marks ads already started, so start goes out once per ad.
                        // At exactly 0 ms, start waits for a later tick; at 250 ms, 0.25 s is
                        // above zero and start fires.
                        if (hashMap.get(currentAd) == null && 0.0f < progress.getCurrentTimeMs() / 1000.0f) {
                            session.send(JavaScriptMessage$MsgType.start, currentAd, null);
                            hashMap.put(currentAd, Boolean.TRUE);
                        }
                        // timeupdate goes out on every tick for an active session, after start
                        // when both apply.
                        session.send(JavaScriptMessage$MsgType.timeupdate, currentAd, zzcj.a(progress));
                    }
                }
                return;
            default:
                // Fire start and quartile tracking, then pause/resume tracking on state changes
                TrackerState trackerState = (TrackerState) obj;
                MediaPlayer mediaPlayer = (MediaPlayer) trackerState.player.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.getCurrentPosition();
                }
                ArrayList entries = trackerState.entries;
                for (TrackerEntry trackerEntry : (ArrayList<TrackerEntry>) entries) {
                    ResultListener resultListener = trackerEntry.state;
                    // Each entry's position and duration come from its listener's owner state, not
                    // from the trackerState this task holds.
                    TrackerState ownerState = (TrackerState) resultListener.owner;
                    MediaPlayer ownerPlayer = (MediaPlayer) ownerState.player.mediaPlayer;
                    // -1 when the owner has no player. That gives -0.001 s elapsed, so no quartile
                    // fires while the duration is not negative.
                    long currentPosition = ownerPlayer == null ? -1 : ownerPlayer.getCurrentPosition();
                    // Example: 20000 ms gives 20 s and a 5 s quarter. First quartile needs elapsed
                    // strictly above 5 s, while midpoint and third quartile fire at 10 s and 15 s
                    // or later.
                    float quarter = (long) ownerState.duration / 1000.0f / 4.0f;
                    float elapsed = currentPosition / 1000.0f;
                    // startSent makes the initial and start URLs go out once. The same tick can
                    // still fire a quartile, because this branch does not continue.
                    if (!resultListener.startSent) {
                        resultListener.startSent = true;
                        Vector initialUrls = (Vector) resultListener.strings.initialUrls;
                        PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                        resultListener.sendTracking(new Vector[]{initialUrls});
                        PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                        StringTable strings = resultListener.strings;
                        resultListener.sendTracking(new Vector[]{strings.urlsFor((String) strings.startEvent)});
                        resultListener.listener.onEvent(new JsonTypeAdapter(29));
                    }
                    // The flags are tested in order and each fired branch ends this entry's tick.
                    // A first tick at 80% therefore fires first quartile now, then midpoint and
                    // third quartile on the next two ticks.
                    if (elapsed > quarter && !resultListener.firstQuartileSent) {
                        Logger.log(new LogEntry("", PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.INFO));
                        resultListener.firstQuartileSent = true;
                        PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                        StringTable strings = resultListener.strings;
                        resultListener.sendTracking(new Vector[]{strings.urlsFor((String) strings.firstQuartileEvent)});
                        resultListener.listener.onEvent(new Response(0));
                        continue;
                    }
                    if (elapsed >= 2.0f * quarter && !resultListener.midpointSent) {
                        Logger.log(new LogEntry("", PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.INFO));
                        resultListener.midpointSent = true;
                        // Here the listener is told before tracking is sent, the reverse of the
                        // other two quartiles.
                        resultListener.listener.onEvent(new Response(1));
                        PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                        StringTable strings = resultListener.strings;
                        resultListener.sendTracking(new Vector[]{strings.urlsFor((String) strings.midpointEvent)});
                        continue;
                    }
                    if (elapsed >= quarter * 3.0f && !resultListener.thirdQuartileSent) {
                        Logger.log(new LogEntry("", PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.INFO));
                        resultListener.thirdQuartileSent = true;
                        PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                        StringTable strings = resultListener.strings;
                        resultListener.sendTracking(new Vector[]{strings.urlsFor((String) strings.thirdQuartileEvent)});
                        resultListener.listener.onEvent(new Response(2));
                    }
                }
                int playbackState = trackerState.player.getPlaybackState();
                // Pause and resume handling runs only on ticks whose state differs from the
                // previous run's.
                if (trackerState.lastState != playbackState) {
                    for (TrackerEntry trackerEntry2 : (ArrayList<TrackerEntry>) entries) {
                        trackerEntry2.getClass();
                        Logger.log(new LogEntry("", HashUtil.hash("", new byte[]{}, new byte[]{}, new byte[]{}, new byte[]{}) + playbackState, LogLevel.INFO));
                        ResultListener resultListener2 = trackerEntry2.state;
                        // A state of 0 counts as paused here and any other state as playing. The
                        // paused flag makes each entry alternate pause and resume, never sending
                        // the same one twice in a row.
                        if (playbackState == 0 && !resultListener2.paused) {
                            resultListener2.paused = true;
                            Logger.log(new LogEntry("", PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.INFO));
                            PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                            StringTable stringTable = resultListener2.strings;
                            String eventKey = PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                            // The URLs come from vastMap under the key built just above.
                            resultListener2.sendTracking(new Vector[]{(Vector) ((Map) stringTable.vastMap).get(eventKey)});
                            continue;
                        }
                        if (playbackState != 0 && resultListener2.paused) {
                            resultListener2.paused = false;
                            Logger.log(new LogEntry("", PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.INFO));
                            PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                            StringTable stringTable2 = resultListener2.strings;
                            String eventKey2 = PermissionUtils.build(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
                            resultListener2.sendTracking(new Vector[]{(Vector) ((Map) stringTable2.vastMap).get(eventKey2)});
                        }
                    }
                }
                // Saved even when unchanged, so the next tick compares against this one.
                trackerState.lastState = playbackState;
                return;
        }
    }
}
