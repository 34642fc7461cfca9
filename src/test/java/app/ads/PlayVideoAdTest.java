/*
 * Robolectric tests of AdServiceProvider.playVideoAd and VideoAdManager.loadAd. Each test starts
 * with AdManager initialised, its VideoAdManager enabled and the show count reset to 0. done
 * counts how often the continuation passed to playVideoAd runs, and loaded counts how often an ad
 * finished loading. The continuation must run whether the ad is skipped or shown and closed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.RewardedAdImpl;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.video.AdCallback;
import ads.video.AdMobVideoAd;
import ads.video.VideoAdManager;
import ads.video2.AdConfigItem;
import ads.video2.AdManager;
import ads.video2.AdProvider;
import appconfig.AppConfig;
import prefs.PreferenceStore;

/** playVideoAd's gate (interval and daily cap), a loaded ad shown and the continuation after it; the waterfall's fallback. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoAdTest {
    private Activity activity;
    private FrameLayout container;
    private VideoAdManager videoAd;
    private int done;
    private int loaded;

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdFailed(String source) {
        }

        @Override
        public void onAdLoaded() {
            loaded++;
        }
    };

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        AdManager.init(activity);
        videoAd = AdManager.instance.videoAd;
        videoAd.enabled = true;
        PreferenceStore.getInstance().put("video_ad_show_count_key" + videoAd.countKeySuffix.getValue(), 0);
    }

    /**
     * Polls up to 400 × 25 ms, 10 s, idling the main looper each round so that callbacks posted
     * from background threads run, and fails if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void withinTheIntervalOrPastTheDailyCapNoAdShowsAndThePlayerGoesOn() {
        // A last show time of now falls inside the interval, so no ad shows and the continuation
        // runs at once.
        PreferenceStore.getInstance().put("ad_video_show_time_key", System.currentTimeMillis());
        AdServiceProvider.playVideoAd(activity, "https://example.com/", container, () -> done++, false);
        assertEquals(1, done);

        PreferenceStore.getInstance().put("ad_video_show_time_key", 0L);
        String countKey = "video_ad_show_count_key" + videoAd.countKeySuffix.getValue();
        // With the interval passed but the count at dailyShowLimit, playVideoAd still skips the
        // ad, runs the continuation and turns enabled off.
        PreferenceStore.getInstance().put(countKey, AppConfig.getInstance().settings.videoAdSettings().dailyShowLimit());
        AdServiceProvider.playVideoAd(activity, "https://example.com/", container, () -> done++, false);
        assertEquals(2, done);
        assertFalse(videoAd.enabled);
    }

    @Test
    public void aLoadedAdIsShownCountedAndThePlayerGoesOnOnceItCloses() {
        // Put straight into the strategy's cache, so loadAd takes this single AdMob entry as
        // placement 1's waterfall.
        videoAd.strategy.adCache.put("1", List.of(new AdConfigItem("unit", AdProvider.ADMOB, "admob", "")));
        videoAd.proxyLoading.set(false);
        videoAd.loadAd(activity, container, callback, "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded);

        PreferenceStore.getInstance().put("ad_video_show_time_key", 0L);
        AdServiceProvider.playVideoAd(activity, "https://example.com/", container, () -> done++, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing is counted at once: the stored count goes from 0 to 1 before the ad closes.
        assertEquals(1, (int) (Integer) PreferenceStore.getInstance().get("video_ad_show_count_key" + videoAd.countKeySuffix.getValue(), 0));
        assertEquals(0, done);

        // The continuation waits for the ad's close, which comes after its play time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAdImpl.PLAY_MILLIS));
        assertEquals(1, done);
    }

    @Test
    public void aProviderThatFailsGivesWayToTheNextOfTheWaterfall() throws Exception {
        VideoAdManager manager = new VideoAdManager(activity);
        // The VAST SDK entry comes first and fails, so an AdMob ad being ready means loadAd moved
        // on to the next entry; this manager is separate from the one in AdManager.
        manager.strategy.adCache.put("1", List.of(new AdConfigItem("vast-preroll", AdProvider.VAST_SDK, "vast", "109"),
                new AdConfigItem("unit", AdProvider.ADMOB, "admob", "")));
        manager.loadAd(activity, container, callback, "1");
        waitFor(() -> loaded == 1);
        assertTrue(manager.getReadyAd("1") instanceof AdMobVideoAd);
    }
}
