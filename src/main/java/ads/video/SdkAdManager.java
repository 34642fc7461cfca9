/*
 * Loads and shows video ads through an SDK object read from sdkLazy, on which the constructor
 * registers an error listener and a state listener. load only records the callback and ad unit,
 * then posts the real request to the main thread. show hands this manager to AdPlayActivity
 * through a static field, fills the session's content, starts that activity and clears ready. An
 * error fails the waiting load callback at most once, because the callback is cleared after use.
 */
package ads.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.tv.common.activity.AdPlayActivity;

import adshow.AdShowListener;
import analytics.Analytics;
import checks.RuntimeChecks;
import common.LazyValue;
import appconfig.AppConfig;
import app.tasks.DispatchRunnable;
import app.logging.Logger;
import app.dispatch.ValueProvider;
import reporting.ErrorReporter;
import app.ads.ui.ActivityHolder;
import app.media.CacheManager;
import sdkerror.SdkAdError;
import sdkevents.SdkEventListener;

import java.util.List;

public final class SdkAdManager implements AdVideoController, SdkEventListener {
    public final Context context;
    public AdShowListener adListener;
    public AdCallback loadCallback;
    /**
     * Returned by isLoaded; show sets it back to false.
     */
    public boolean ready;
    /**
     * When non-null, errors are tracked as sdk_ad_error.
     */
    public ActivityHolder currentAd;
    public final Handler mainHandler;
    /**
     * Built on a kind-4 ValueProvider; getSdk reads it and casts the value to CacheManager.
     */
    public final LazyValue sdkLazy;
    /** The ad unit asked for, the ad's media source and what it is shown for, as the ad screen reads them. */
    public String adName;
    public app.tasks.RemoteConfig source;
    public AdShowListener callback;
    /**
     * Created on the first getSession call, under this object's lock.
     */
    private SdkSession session;

    public SdkAdManager(Context context) {
        this.context = context;
        // Bound to the main looper, so posted work runs on the UI thread whichever thread calls
        // load.
        this.mainHandler = new Handler(Looper.getMainLooper());
        ValueProvider valueProvider = new ValueProvider(4, this);
        this.sdkLazy = new LazyValue(valueProvider);
        if (!AppConfig.getInstance().features.isEnabled()) {
            String tag = Logger.tag;
        }
        // Every construction adds its own pair of listeners to the SDK's lists.
        CacheManager sdk = getSdk();
        SdkAdErrorListener sdkAdErrorListener = new SdkAdErrorListener(this);
        ((List) sdk.listeners.errorListeners).add(sdkAdErrorListener);
        SdkAdStateListener sdkAdStateListener = new SdkAdStateListener(this);
        ((List) sdk.listeners.stateListeners).add(sdkAdStateListener);
    }

    @Override
    public final boolean isLoaded() {
        return this.ready;
    }

    @Override
    public final void show(Activity activity, AdShowListener adListener) {
        this.adListener = adListener;
        this.callback = adListener;
        this.source = getSdk().source;
        getSession().content = new adcontent.VideoAd(new app.playback.PlayerController(activity));
        Analytics.instance.track("sdk_ad_show");
        // Set before startActivity, so the field already holds this manager when the activity
        // launches.
        AdPlayActivity.currentAd = this;
        activity.startActivity(new Intent(activity, (Class<?>) AdPlayActivity.class));
        this.ready = false;
    }

    @Override
    public final void load(String adUnitId, String pageUrl, Activity activity, ViewGroup viewGroup, SwitchingAdCallback switchingAdCallback) {
        RuntimeChecks.checkParameter("", adUnitId);
        RuntimeChecks.checkParameter("descriptionUrl", pageUrl);
        Log.d("SdkAdManager", "load ad ".concat(adUnitId));
        this.loadCallback = switchingAdCallback;
        this.adName = adUnitId;
        // The request runs later on the main thread through a kind-15 DispatchRunnable with the ad
        // unit and "1". Because it is posted, load returns before the request starts, even when
        // called on the main thread.
        this.mainHandler.post(new DispatchRunnable(this, adUnitId, "1", 15));
    }

    @Override
    public final void onAdError(SdkAdError adError) {
        RuntimeChecks.checkParameter("adError", adError);
        ErrorReporter errorReporter = RuntimeChecks.errorReporter;
        if (errorReporter != null) {
            errorReporter.report(adError);
        }
        if (this.currentAd != null) {
            Analytics.instance.track("sdk_ad_error");
        }
        AdCallback adCallback = this.loadCallback;
        if (adCallback != null) {
            adCallback.onAdFailed("SdkAdManager");
        }
        // Cleared even when already null, so a second error finds no callback.
        this.loadCallback = null;
        Log.i("SdkAdManager", "ad event error " + adError);
    }

    /** Its session with the SDK (the ad request's and the shown ad's). */
    public final synchronized SdkSession getSession() {
        if (session == null) {
            session = new SdkSession(this);
        }
        return session;
    }

    /**
     * Returns the same session as getSession.
     */
    public final SdkSession getAdSession() {
        return getSession();
    }

    public final CacheManager getSdk() {
        return (CacheManager) this.sdkLazy.getValue();
    }
}
