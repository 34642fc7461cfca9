/*
 * Starts ad playback once the activity's surface exists. On surface creation it builds a
 * DefaultAdPlayer on the bound SurfaceView with the current ad's source, installs it as the
 * CacheManager's player, then either prepares the media or posts a state code, depending on the
 * manager's request and loader. Surface changes and destruction only check that the holder is
 * non-null.
 */
package app.ads.ui;

import ads.video.SdkAdManager;

import app.adstate.AdState;
import app.codec.StringCodec;
import app.config.EventReporter;
import app.diagnostics.LogEntry;
import app.logging.LogLevel;
import app.logging.Logger;
import app.media.CacheManager;
import app.media.MediaPrepareTask;
import app.player.DefaultAdPlayer;
import app.player.ResultListener;
import app.views.AdPlayBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tv.common.activity.AdPlayActivity;

import player.session.JsonTypeAdapter;

public final class AdPlaySurfaceCallback implements SurfaceHolder.Callback {

    public final AdPlayActivity activity;

    public AdPlaySurfaceCallback(AdPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        SdkAdManager sdkAdManager = AdPlayActivity.currentAd;
        // Without a current ad, nothing is created and playback never starts.
        if (sdkAdManager != null) {
            ViewBinding viewBinding = activity.binding;
            Intrinsics.checkNotNull(viewBinding);
            SurfaceView surfaceView = ((AdPlayBinding) viewBinding).surfaceView;
            Intrinsics.checkNotNullExpressionValue(surfaceView, "surfaceView");
            Log.d("SdkAdManager", "play " + sdkAdManager.adName);
            DefaultAdPlayer player = new DefaultAdPlayer(surfaceView, sdkAdManager.source);
            CacheManager sdk = sdkAdManager.getSdk();
            sdk.getClass();
            EventReporter.report(StringCodec.decode("", new byte[]{}));
            ResultListener resultListener = new ResultListener(sdk.callbacks);
            // Installed before preparing so the click listener, which reads sdk.player, sees this
            // player.
            sdk.player = player;
            // Three outcomes: no request posts code 20; a request with a loader starts a
            // MediaPrepareTask, which gets the ResultListener built above; a request without a
            // loader posts code 21.
            if (sdk.request == null) {
                sdk.state.post(new JsonTypeAdapter(20));
            } else if (sdk.loader != null) {
                Logger.log(new LogEntry("SampleAdsManager", StringCodec.decode("", new byte[]{}), LogLevel.DEFAULT));
                new MediaPrepareTask(sdk, resultListener, player).start();
            } else {
                sdk.state.post(new JsonTypeAdapter(21));
            }
            Log.i("SdkAdManager", "start play");
            // AdState.started is a static flag set only when the ad has a callback, and it is
            // never cleared here.
            if (sdkAdManager.callback != null) {
                AdState.started = true;
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    }
}
