/*
 * Drives an SDK-served ad from the request to the playing screen. SdkAdManager.show on a plain
 * host activity must start AdPlayActivity, which is then built from that very intent. The test
 * delivers surfaceCreated to the SurfaceView callbacks by hand and runs the main looper so
 * playback setup happens. It then toggles the volume button: muting drops the music stream to 0,
 * and a second click restores the earlier 5 along with the matching drawable. Back must not close
 * the ad.
 */
package com.tv.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.torvovel.tv.aibrowser.R;

import ads.video.SdkAdManager;
import adshow.AdShowListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlayActivityTest {

    @Test
    public void theSdkAdScreenOpensOnItsSurfaceItsVolumeButtonMutesAndRestoresTheSoundAndBackStays() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audio = (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        // 5 is the level that unmuting must bring back, so the restore is checked against a known
        // non-zero value.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        new SdkAdManager(host).show(host, new AdShowListener() {
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AdPlayActivity.class.getName(), started.getComponent().getClassName());

        AdPlayActivity screen = Robolectric.buildActivity(AdPlayActivity.class, started).setup().get();
        SurfaceView surface = screen.findViewById(R.id.surface_view);
        // Robolectric's fake surface holder only records callbacks, so they are invoked here to
        // give the screen a ready surface.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();

        ImageView volume = screen.findViewById(R.id.play_area);
        volume.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ad_sound_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        volume.performClick();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ad_sound, shadowOf(volume.getDrawable()).getCreatedFromResId());

        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }
}
