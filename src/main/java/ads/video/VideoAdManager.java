/*
 * Keeps video ad controllers grouped by ad type and platform, loads them from the config list the
 * strategy returns, and shows one once it is loaded. loadAd either reports a controller that is
 * already loaded, or builds or reuses the type's controller map and passes the first config item
 * to proxyLoad, wrapping the caller's callback in a FallbackAdCallback. proxyLoad lets a load
 * through only while the shared proxyLoading flag is clear, and runs it as an AdLoadTask on the UI
 * thread. showAd works only with type "1": it stores a click count and the show time in
 * PreferenceStore and posts the show to the UI thread, or tells AdManager when nothing is ready.
 */
package ads.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import ads.video2.AdConfigItem;
import ads.video2.AdManager;
import ads.video2.VideoAdStrategy;
import analytics.Analytics;
import appconfig.AppConfig;
import errors.UnknownTypeException;
import lazy.LazyValue;
import prefs.PreferenceStore;
import app.net.Provider;
import kotlin.collections.toarray.BooleanHolder;
import kotlin.collections.toarray.IntHolder;
import tasks.UiTask;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoAdManager {

    public final Context context;
    /**
     * Controllers grouped by ad type, then keyed by the config item's platform; loadAd fills the
     * entry for a type once, and later calls reuse it.
     */
    public final LinkedHashMap<String, Map<Object, AdVideoController>> adsByType;
    public final VideoAdStrategy strategy;

    public boolean enabled;

    public final AtomicBoolean initialized;
    public final LazyValue countKeySuffix;


    public VideoAdManager(Context context) {
        this.context = context;
        VideoAdStrategy adStrategy = new VideoAdStrategy();
        adStrategy.adCache = new LinkedHashMap<>();
        strategy = adStrategy;
        adsByType = new LinkedHashMap<>();
        enabled = true;
        initialized = new AtomicBoolean(false);
        countKeySuffix = new LazyValue(new Provider(8));
        // Asks the strategy for the type "1" config at construction; "1" is also the only type
        // showAd checks and shows.
        strategy.loadAds("1");
        proxyLoading = new AtomicBoolean(false);
        lastKey = "";
    }

    /** Set while playVideoAd handles a request, so that a second one at the same time returns. */
    public final AtomicBoolean showing = new AtomicBoolean(false);
    /** The page the ad is shown for (the ad tag's description URL; descriptionUrl in playVideoAd). */
    public String descriptionUrl = "";

    /** isReady, showAd and debugToast under the names playVideoAd calls them. */
    public final boolean hasCache(String adType) {
        return isReady(adType);
    }

    public final void show(Activity activity, String countKey, int count, boolean isDebugRawTest) {
        showAd(activity, countKey, count, isDebugRawTest);
    }

    public static void showMessage(Activity activity, String msg) {
        debugToast(activity, msg);
    }

    public static void debugToast(Activity activity, String msg) {
        Log.d("VideoAD", "debugToast: " + msg);
        // The log line is written on every call, but the message is posted to the UI thread only
        // while the debug settings report disabled.
        if (!AppConfig.get().debugSettings.isEnabled()) {
            activity.runOnUiThread(new UiTask(activity, 26, msg));
        }
    }


    /**
     * Any one loaded controller of the type is enough; an unknown type or an empty map gives
     * false.
     */
    public final boolean isReady(String adType) {
        Map<Object, AdVideoController> ads = adsByType.get(adType);
        if (ads != null) {
            for (Map.Entry<Object, AdVideoController> entry : ads.entrySet()) {
                AdVideoController controller = entry.getValue();
                if (controller.isLoaded()) {  // 只要有一个加载完成，返回 true
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first loaded controller in map order, which for maps built by loadAd follows the
     * order of the config list.
     */
    public final AdVideoController getReadyAd(String adType) {
        Map<Object, AdVideoController> ads = adsByType.get(adType);
        if (ads != null) {
            for (Map.Entry<Object, AdVideoController> entry : ads.entrySet()) {
                AdVideoController controller = entry.getValue();
                if (controller.isLoaded()) {  // 只要有一个加载完成，返回该 controller
                    return controller;
                }
            }
        }
        return null;  // 如果没有找到加载完成的，返回 null
    }


    public final void loadAd(Activity activity, ViewGroup container, AdCallback callback, String rawAdType) {

        debugToast(activity, "Load ad  ".concat(rawAdType));

        // The same holder is passed to FallbackAdCallback, so the value set here is shared with
        // it.
        BooleanHolder ready = new BooleanHolder();
        ready.value = isReady(rawAdType);
        // If an ad is already loaded, the caller is told at once and no new load starts; the
        // holder is reset to false before the method returns.
        if (ready.value) {
            ready.value = false;
            AdVideoController readyAd = getReadyAd(rawAdType);
            if (readyAd != null) {
                callback.onAdLoaded();
            }
            return;
        }

        // The config list is fetched on every call, even when the type's controllers are cached;
        // its order decides which platform is tried first.
        List<AdConfigItem> adConfigList = strategy.loadAds(rawAdType);

        LinkedHashMap<Object, AdVideoController> ads = new LinkedHashMap<>();
        Map<Object, AdVideoController> map = adsByType.get(rawAdType);
        // Controllers are built only the first time a type is seen and are copied from the stored
        // map after that, so if the first config item's platform has no stored controller,
        // proxyLoad gets null and fails with that item's ad id.
        if (map != null && !map.isEmpty()) {
            ads.putAll(map);
        } else {
            Log.d("VideoAD", "init " + rawAdType + " IVideoAd list " + adConfigList);
            for (AdConfigItem configItem : adConfigList) {
                AdVideoController controller;
                // Platform ordinals 0, 1 and 2 each map to one controller class, and any other
                // ordinal throws UnknownTypeException; two items with the same platform share one
                // map entry, and the later controller replaces the earlier one.
                switch (configItem.platform.ordinal()) {
                    case 0:
                        controller = new AdMobVideoAd();
                        break;
                    case 1:
                        controller = new SdkAdManager(context);
                        break;
                    case 2:
                        controller = new ImaAdController();
                        break;
                    default:
                        throw new UnknownTypeException(0, 0);
                }
                ads.put(configItem.platform, controller);
            }
            // Only a freshly built map is stored; in that case ads is that stored map itself.
            adsByType.put(rawAdType, ads);
        }

        Log.d("VideoAD", "get " + rawAdType + " IVideoAd list " + ads);

        // Holds the index of the config item being tried; the first load uses the new holder's
        // value, and FallbackAdCallback gets the same holder.
        final IntHolder index = new IntHolder();
        if (!adConfigList.isEmpty() && !ads.isEmpty()) {
            
            AdCallback callback2 = new FallbackAdCallback(this, activity, ready, callback,
                    index, adConfigList, ads, container);

            AdConfigItem config = adConfigList.get(index.value);
            AdVideoController videoAd = ads.get(config.platform);

            // For type "1" the event is "video_ad_load_1_" followed by the platform constant's
            // name; copyOf with length 2 passes both arguments unchanged.
            String event = String.format("video_ad_load_%s_%s", Arrays.copyOf(new Object[]{rawAdType, config.platform.name()}, 2));
            Analytics.instance.logEvent(event);
            
            proxyLoad(videoAd, config, activity, container, callback2);
        } else {
            // With no config items or no controllers, the caller's callback fails with an empty ad
            // id and no load is tried.
            callback.onAdFailed("");
        }
    }


     
    public final AtomicBoolean proxyLoading;
    public String lastKey;

    /**
     * Every failure here reports the config item's adId to the callback.
     */
    public final void proxyLoad(AdVideoController videoAd, AdConfigItem config, Activity activity, ViewGroup container, AdCallback callback) {
        String t = config.adId;
        if (videoAd == null) {
            callback.onAdFailed(t);
        } else {

            AtomicBoolean atomicBool = this.proxyLoading;
            // Only one load may pass at a time: while the flag is true, each request fails at once
            // and an ad_request_block event is logged with the ad id as its type.
            if (atomicBool.get()) {
                callback.onAdFailed(t);
                debugToast(activity, "!!!proxy load block ad " + videoAd + " ad:" + config);
                Analytics.instance.logEventParam("ad_request_block", "type", t);
            } else {
                debugToast(activity, "proxy load ad " + videoAd + " ad:" + config);

                // The flag is set before the task is posted, so requests that arrive before it
                // runs are refused; it stays set after this method returns.
                atomicBool.set(true);
                // The load runs on the UI thread in AdLoadTask, which gets this manager along with
                // the wrapped callback.
                activity.runOnUiThread(new AdLoadTask(activity, container, config, videoAd, callback, this));
            }
        }

    }


    /**
     * Readiness and the ad shown always use type "1"; rawAdType serves only as the preference key
     * for the count.
     */
    public final void showAd(Activity activity, String rawAdType, int clickCount, boolean isDebugRawTest) {
        Log.d("VideoAD", "show video ad");
        if (isReady("1")) {
            if (!isDebugRawTest) {
                // Stores the next count: for example, clickCount 2 writes 3 under rawAdType. Debug
                // test runs leave the count unchanged.
                Integer next = clickCount + 1;
                PreferenceStore.getInstance().put(rawAdType, next);
            }
            AdVideoController readyAd = getReadyAd("1");
            if (readyAd != null) {
                activity.runOnUiThread(new UiTask(readyAd, 25, activity));
            }
        } else {
            debugToast(activity, "不展示广告");
            // When nothing is loaded, AdManager's handleNoAd is called if getAdManagerIfReady
            // returns a manager; a null result means nothing more happens.
            AdManager adManager = AdManager.Companion.getAdManagerIfReady();
            if (adManager != null) {
                adManager.handleNoAd();
            }
        }

        // The show time is recorded even when no ad was ready, except in debug test runs.
        if (!isDebugRawTest) {
            Long now = System.currentTimeMillis();
            PreferenceStore.getInstance().put("ad_video_show_time_key", now);
        }
    }
}
