/*
 * Robolectric tests that both of the app's exits wait for a video ad. Before each test,
 * AdManager's VideoAdManager is enabled, and its show count and last show time are reset to 0 so
 * that neither the daily cap nor the interval blocks an ad. An AdMob unit followed by an IMA
 * preroll is then loaded for placement 1. Each test triggers an exit, checks that the ad is
 * showing and the exit has not happened, and then advances the looper by the ad's play time so the
 * ad closes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.RewardedAdImpl;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.video.AdCallback;
import ads.video.VideoAdManager;
import ads.video2.AdConfigItem;
import ads.video2.AdManager;
import ads.video2.AdProvider;
import app.browser2.BrowserSession;
import app.net.Provider;
import app.tv.ChannelViewModel;
import compat.CompatHelper;
import prefs.PreferenceStore;

/** Leaving the browser by its toolbar's exit, or the player by a double Back, shows the loaded video ad first. */
@RunWith(RobolectricTestRunner.class)
public class ExitAfterAdTest {
    private int played;

    @Before
    public void anAdIsLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity);
        VideoAdManager videoAd = AdManager.instance.videoAd;
        videoAd.enabled = true;
        PreferenceStore.getInstance().put("video_ad_show_count_key" + videoAd.countKeySuffix.getValue(), 0);
        PreferenceStore.getInstance().put("ad_video_show_time_key", 0L);
        // Clears adsByType so that what hasCache sees below comes from this load alone.
        videoAd.adsByType.clear();
        videoAd.strategy.adCache.put("1", List.of(new AdConfigItem("unit", AdProvider.ADMOB, "admob", ""),
                new AdConfigItem("ima-preroll", AdProvider.VAST_IMA, "ima", "107")));
        videoAd.proxyLoading.set(false);
        videoAd.loadAd(activity, new FrameLayout(activity), new AdCallback() {
            @Override
            public void onAdFailed(String source) {
            }

            @Override
            public void onAdLoaded() {
            }
        }, "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(videoAd.hasCache("1"));
    }

    private static void playTheAd() {
        // Advances the main looper by RewardedAdImpl.PLAY_MILLIS, long enough for the test ad to
        // finish and be dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAdImpl.PLAY_MILLIS));
    }

    @Test
    public void thePlayersDoubleBackShowsTheAdThenLeavesThePlayer() {
        // no channel to play, and no Back pressed lately
        ((ChannelViewModel) new Provider(5).invoke()).channels.clear();
        // With no earlier press on record, only the two presses below can make up the double Back.
        CompatHelper.lastBackPressTime = 0;
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        player.onBackPressed();
        player.onBackPressed();
        assertTrue(ads.video2.AdCallback.adShowing);
        // The second press shows the ad instead of finishing; finishing waits for the ad's
        // dismissal.
        assertFalse(player.isFinishing());

        playTheAd();
        assertTrue(player.isFinishing());

        // the next player's start asks for the cache, the IMA provider behind AdMob never loaded, and plays on
        AdServiceProvider.playVideoAd(player, "https://example.com/", new FrameLayout(player), () -> played++, true);
        assertEquals(1, played);
    }

    @Test
    public void theBrowsersToolbarExitShowsTheAdThenEndsTheApp() {
        BrowserSession.INSTANCE.clear();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // Replaces the security manager so that System.exit raises a SecurityException carrying
        // the status instead of ending the test JVM; checkPermission is overridden to allow
        // everything, including restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            browser.getViews().exitButton.performClick();
            assertTrue(ads.video2.AdCallback.adShowing);
            // The exit runs inside the ad's dismissal, so it surfaces from playTheAd with status
            // 0.
            assertEquals("exit 0", assertThrows(SecurityException.class, ExitAfterAdTest::playTheAd).getMessage());
        } finally {
            // Restored in finally so that a failed assertion doesn't leave exits blocked for later
            // tests.
            System.setSecurityManager(previous);
        }
    }
}
