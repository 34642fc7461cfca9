/*
 * Follows one AdMobVideoAd through load, show and dismissal under Robolectric, with AdManager's
 * global callback counting how often the ad flow ends.
 */
package ads.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.internal.ads.RewardedAdImpl;

import ads.video2.AdCallback;
import ads.video2.AdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import playback.AdTarget;

@RunWith(RobolectricTestRunner.class)
public class AdMobVideoAdTest {
    private int loaded;
    private int finished;

    @Test
    public void aLoadedRewardedAdIsShownOnceAndItsDismissalEndsTheAdFlow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity);
        // Set before show so that the dismissal's end of the flow is counted here.
        AdManager.callback = () -> finished++;
        AdMobVideoAd ad = new AdMobVideoAd();
        ad.load("unit", "https://example.com/page", activity, null, new ErrorResult() {
            @Override
            public void onAdFailed(String source) {
            }

            @Override
            public void onAdLoaded() {
                loaded++;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded);
        assertTrue(ad.isLoaded());

        ad.show(activity, new AdTarget() {
        });
        assertTrue(AdCallback.adShowing);
        // Showing consumes the loaded ad, so isLoaded turns false while it plays, and the flow has
        // not ended yet.
        assertFalse(ad.isLoaded());
        assertEquals(0, finished);

        // Advancing the main looper by the ad's play time lets the ad close; that single dismissal
        // ends the flow once and clears adShowing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAdImpl.PLAY_MILLIS));
        assertEquals(1, finished);
        assertFalse(AdCallback.adShowing);
    }
}
