/*
 * Starts ImaAdActivity with an ad tag in its url extra and runs the main looper so the ad is
 * requested and loaded. The ad's media must then be set on the screen's own VideoView, reached
 * through videoAdPlayerAdapter. The activity stays open until that view's completion listener
 * fires; after firing it and idling again, the activity must be finishing.
 */
package com.tv.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.impl.AdsManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ImaAdActivityTest {

    @Test
    public void theAdOfTheTagPlaysInTheScreensVideoViewAndItsEndClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImaAdActivity.class).putExtra("url", "https://ads.example/tag");
        ImaAdActivity activity = Robolectric.buildActivity(ImaAdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowVideoView video = shadowOf(activity.videoAdPlayerAdapter.videoView);
        assertEquals(AdsManagerImpl.AD_MEDIA_URL, video.getVideoURIString());
        assertFalse(activity.isFinishing());

        video.getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
