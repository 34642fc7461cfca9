/*
 * Loads and plays a video ad through the IMA SDK. load creates a fresh ImaHelper for the activity
 * and container, registers itself as the helper's player listener and stores the load callback. It
 * builds an ads request whose tag URL is either assembled from the ad unit and app details or
 * fixed, then asks the helper's loader for ads. show must follow load: it reveals the container,
 * attaches the video view and sends start to the ads manager.
 */
package ads.video;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$AutoPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$ContinuousPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl$MutePlayState;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.internal.zzqf;

import adparams.AdParams;
import adshow.AdShowListener;
import analytics.Analytics;
import checks.RuntimeChecks;
import collect.MapFactory;
import common.KeyValue;
import compat.CompatHelper;
import appconfig.AppConfig;
import admob.nativead.NativeAdRenderer;
import strings.StringUtil;
import text.JoinHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ImaAdController implements AdVideoController, ImaAdListener {
    public AdShowListener adListener;
    public AdCallback loadListener;
    /**
     * Null until the first load. Each load replaces it, so show acts on the latest request.
     */
    public ImaHelper helper;

    @Override
    public final boolean isLoaded() {
        ImaHelper imaHelper = this.helper;
        if (imaHelper != null) {
            // With no helper, that is before any load, the answer is false.
            return imaHelper.adLoaded.get();
        }
        return false;
    }

    @Override
    public final void show(Activity activity, AdShowListener adListener) {
        this.adListener = adListener;
        ImaHelper imaHelper = this.helper;
        if (imaHelper != null) {
            ViewGroup viewGroup = imaHelper.adContainer;
            // 0 is View.VISIBLE.
            viewGroup.setVisibility(0);
            // Call show once per load: addView throws IllegalStateException when the video view
            // already has a parent.
            viewGroup.addView(imaHelper.videoView);
            com.google.ads.interactivemedia.v3.impl.AdsManagerImpl adsManager = imaHelper.adsManager;
            if (adsManager != null) {
                adsManager.sendCommand(JavaScriptMessage$MsgType.start);
            } else {
                RuntimeChecks.uninitialized("adsManager");
                throw null;
            }
        } else {
            RuntimeChecks.uninitialized("helper");
            throw null;
        }
    }

    @Override
    public final void load(String adUnitId, String pageUrl, Activity activity, ViewGroup viewGroup, SwitchingAdCallback switchingAdCallback) {
        try {
            RuntimeChecks.checkParameter("", adUnitId);
            RuntimeChecks.checkParameter("descriptionUrl", pageUrl);
            Analytics.instance.track("request_ad_url");
            this.loadListener = switchingAdCallback;
            ImaHelper imaHelper = new ImaHelper(activity, viewGroup);
            this.helper = imaHelper;
            imaHelper.playerListener = this;
            com.google.ads.interactivemedia.v3.impl.AdsRequestImpl adsRequest = new com.google.ads.interactivemedia.v3.impl.AdsRequestImpl();
            // All three playback hints are left UNKNOWN rather than declared.
            adsRequest.autoPlayState = AdsRequestImpl$AutoPlayState.UNKNOWN;
            adsRequest.mutePlayState = AdsRequestImpl$MutePlayState.UNKNOWN;
            adsRequest.continuousPlayState = AdsRequestImpl$ContinuousPlayState.UNKNOWN;
            adsRequest.extraParameters = zzqf.f();
            String adTagUrl;
            // With the feature flag on, the tag URL is built from the ad unit and the app.
            // Otherwise the fixed tag below is used.
            if (AppConfig.getInstance().features.isEnabled()) {
                String join = StringUtil.join("/", adUnitId, "/Video");
                String appUrl = StringUtil.join("https://", activity.getPackageName(), ".adsenseformobileapps.com");
                // This value is 1 when CompatHelper.canRequestAds() is true, else 0.
                String concat = CompatHelper.canRequestAds() ? "1" : "0";
                String appName = activity.getString(2131951648);
                String pageViewId = imaHelper.pageViewId;
                String deviceModel = AdParams.instance.value();
                KeyValue[] params = new KeyValue[]{new KeyValue("", join), new KeyValue("url", appUrl), new KeyValue("description_url", pageUrl), new KeyValue("env", ""), new KeyValue("", concat), new KeyValue("output", "vast"), new KeyValue("", "0"), new KeyValue("", "0"), new KeyValue("impl", ""), new KeyValue("msid", activity.getPackageName()), new KeyValue("", appName), new KeyValue("pvid", pageViewId), new KeyValue("pvid_s", "scope_app"), new KeyValue("ad_type", "video"), new KeyValue("unviewed_position_start", "1"), new KeyValue("", deviceModel), new KeyValue("correlator", "")};
                // The result is a Map, so pairs sharing a key, such as the empty ones, end up as
                // one entry. MapFactory decides which value wins and the order.
                Map map = MapFactory.create(params);
                ArrayList arrayList = new ArrayList(map.size());
                // Both sides are form-encoded as UTF-8. Spaces become + and / becomes %2F, so
                // "/unit/Video" is sent as "%2Funit%2FVideo".
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    arrayList.add(URLEncoder.encode((String) entry.getKey(), "UTF-8") + "=" + URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                }
                // The pairs are joined with & in the map's iteration order and appended after the
                // base URL's ?.
                adTagUrl = "https://pubads.g.doubleclick.net/gampad/ads?".concat(JoinHelper.join(arrayList, "&", null, null, null, 62));
                Log.d("", "tagUrl:" + adTagUrl);
            } else {
                adTagUrl = "https://pubads.g.doubleclick.net/gampad/ads?iu=/21775744923/external/single_preroll_skippable&sz=640x480&ciu_szs=300x250%2C728x90&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&ad_type=standardvideo&correlator=";
            }
            adsRequest.adTagUrl = adTagUrl;
            adsRequest.contentProgressProvider = new NativeAdRenderer(imaHelper);
            // The request completes asynchronously, so load returns before any ad has loaded.
            imaHelper.adsLoader.requestAds(adsRequest);
        } catch (Throwable thrown) {
            // Any failure in the block leaves the method as the same throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (from URLEncoder) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing. The declared RuntimeException is never
        // returned and only lets callers write throw.
        throw (T) thrown;
    }
}
