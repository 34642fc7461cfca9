/*
 * Runs ExoPlayerView inside a Robolectric activity whose qualifiers give a 960 by 540 pixel
 * landscape screen, so fitted sizes can be checked as exact numbers. Each test starts from a view
 * that has a recording host as its playback listener and has already been told to play. The tests
 * drive the view in one of two ways: directly, by setting the video size fields and asking for a
 * layout pass, or through the lazily built listener, by feeding it player events and states.
 * Assertions read back the surface's layout params, the host's flags, the track selector's
 * parameters and the player's volume and speed.
 */
package com.core.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.player.PlayerListener;
import playback.PlaybackListener;

/** The view's layout arithmetic, its listener's states and the controls it hands to the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-mdpi")
public class ExoPlayerViewTest {
    private ExoPlayerView view;
    private Host host;

    /**
     * Records the view's end and release callbacks as flags and supplies the loading view whose
     * visibility the state test watches.
     */
    private static final class Host implements PlaybackListener {
        View loading;
        boolean ended;
        boolean released;

        @Override
        public void onEnded() {
            ended = true;
        }

        @Override
        public void onPlayerReleased() {
            released = true;
        }

        @Override
        public View getLoadingView() {
            return loading;
        }
    }

    @Before
    public void setUp() {
        // A fully set-up activity gives the view a context with the configured screen metrics; the
        // view is built with no attribute set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ExoPlayerView(activity, null);
        host = new Host();
        host.loading = new View(activity);
        view.setPlayerListener(host);
        // Called in setup, so stop and the player reads in later tests act on a view that has
        // already been asked to play.
        view.play();
    }

    /**
     * Sets the video's native size, reruns the layout and returns the surface's params so a test
     * can read the fitted size.
     */
    private ViewGroup.LayoutParams fit(int width, int height) {
        view.videoWidth = width;
        view.videoHeight = height;
        view.updateVideoLayout();
        return view.surfaceView.getLayoutParams();
    }

    @Test
    public void theVideoFitsTheScreenWithoutUpscaling() {
        // 1920 by 1080 has the screen's 16:9 ratio, so it halves exactly to 960 by 540.
        ViewGroup.LayoutParams wide = fit(1920, 1080);
        assertEquals(960, wide.width);
        assertEquals(540, wide.height);
        // A 4:3 video is bound by height: 540 / 900 = 0.6, so the width becomes 1200 × 0.6 = 720.
        ViewGroup.LayoutParams tall = fit(1200, 900);
        assertEquals(720, tall.width);
        assertEquals(540, tall.height);
        // 640 by 360 already fits the screen, so it keeps its native size instead of being
        // enlarged.
        ViewGroup.LayoutParams small = fit(640, 360);
        assertEquals(640, small.width);
        assertEquals(360, small.height);
    }

    @Test
    public void aNewVideoSizeFillsTheFullScreenOnlyInFullScreenMode() {
        // The proxy answers getVideoSize with 640 by 480 and every other call with null; a method
        // with a primitive return type would then throw, so the event path under test may read
        // only the video size.
        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[]{Player.class},
                (proxy, method, args) -> method.getName().equals("getVideoSize") ? new VideoSize(640, 480) : null);
        // The event set carries only the size-changed flag, so only that branch of onEvents runs.
        Player.Events sizeChanged = new Player.Events(new FlagSet.Builder().add(Player.EVENT_VIDEO_SIZE_CHANGED).build());
        PlayerListener listener = (PlayerListener) view.playerListenerLazy.getValue();
        // In full-screen mode 640 by 480 is scaled up to the screen height: 540 / 480 = 1.125, and
        // 640 × 1.125 = 720 wide.
        view.setFullScreen(true);
        listener.onEvents(player, sizeChanged);
        assertEquals(720, view.surfaceView.getLayoutParams().width);
        assertEquals(540, view.surfaceView.getLayoutParams().height);
        // Outside full-screen mode the same event leaves the video at its native 640 by 480, which
        // already fits.
        view.setFullScreen(false);
        listener.onEvents(player, sizeChanged);
        assertEquals(640, view.surfaceView.getLayoutParams().width);
        assertEquals(480, view.surfaceView.getLayoutParams().height);
    }

    @Test
    public void theLoadingViewHidesWhenReadyAndTheHostHearsTheEndAndTheRelease() {
        PlayerListener listener = (PlayerListener) view.playerListenerLazy.getValue();
        // Buffering must leave the host's loading view visible, and ready must set it to GONE
        // rather than INVISIBLE.
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, host.loading.getVisibility());
        listener.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals(View.GONE, host.loading.getVisibility());
        listener.onPlaybackStateChanged(Player.STATE_ENDED);
        assertTrue(host.ended);
        // Stopping must notify the host of the release and also return the player to idle.
        view.stop();
        assertTrue(host.released);
        assertEquals(Player.STATE_IDLE, ExoPlayerView.playerOf(view).getPlaybackState());
    }

    @Test
    public void aChosenQualityCapsTheVideoSizeAndAutoLiftsTheCap() {
        // A chosen 1280 by 720 quality becomes the track selector's maximum video width and
        // height.
        view.setTrackSelectionOverrides(1280, 720);
        assertEquals(1280, view.trackSelector.getParameters().maxVideoWidth);
        assertEquals(720, view.trackSelector.getParameters().maxVideoHeight);
        // Zero for both sizes means automatic quality, and the height limit goes back to
        // Integer.MAX_VALUE, which means no cap.
        view.setTrackSelectionOverrides(0, 0);
        assertEquals(Integer.MAX_VALUE, view.trackSelector.getParameters().maxVideoHeight);
    }

    @Test
    public void muteAndSpeedReachThePlayer() {
        Player player = ExoPlayerView.playerOf(view);
        // Muting is expressed as player volume 0, and unmuting sets the volume to 1.
        view.setMuted(true);
        assertEquals(0f, player.getVolume(), 0f);
        view.setMuted(false);
        assertEquals(1f, player.getVolume(), 0f);
        // Changing the speed must keep the pitch at 1.
        view.setPlaybackSpeed(1.5f);
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        assertEquals(1f, player.getPlaybackParameters().pitch, 0f);
    }
}
