package ads.video;

import android.app.Activity;
import android.view.ViewGroup;

import ads.video2.AdConfigItem;
import checks.RuntimeChecks;
import kotlin.collections.toarray.BooleanHolder;
import kotlin.collections.toarray.IntHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FallbackAdCallback implements AdCallback {
    public final List adBeans;
    public final BooleanHolder adConfig;
    public final Activity activity;
    public final AdCallback callback;
    public final ViewGroup container;
    public final Map managers;
    public final VideoAdManager proxyLoader;
    public final IntHolder retryIndex;

    public FallbackAdCallback(VideoAdManager videoAdManager, Activity activity, BooleanHolder booleanHolder, AdCallback adCallback, IntHolder intHolder, List list, LinkedHashMap linkedHashMap, ViewGroup viewGroup) {
        this.proxyLoader = videoAdManager;
        this.activity = activity;
        this.adConfig = booleanHolder;
        this.callback = adCallback;
        this.retryIndex = intHolder;
        this.adBeans = list;
        this.managers = linkedHashMap;
        this.container = viewGroup;
    }

    @Override
    public final void onAdLoaded() {
        VideoAdManager.debugToast(this.activity, "load success");
        if (this.adConfig.value) {
            return;
        }
        this.callback.onAdLoaded();
    }

    // Tries the next configured ad source; reports failure once all have failed
    @Override
    public final void onAdFailed(String str) {
        RuntimeChecks.checkParameter("type", str);
        VideoAdManager.debugToast(this.activity, "load fail for ".concat(str));
        IntHolder intHolder = this.retryIndex;
        int i = intHolder.value + 1;
        intHolder.value = i;
        List list = this.adBeans;
        if (i < list.size()) {
            AdConfigItem adConfigItem = (AdConfigItem) list.get(intHolder.value);
            AdVideoController adVideoController = (AdVideoController) this.managers.get(adConfigItem.provider);
            VideoAdManager videoAdManager = this.proxyLoader;
            videoAdManager.getClass();
            Activity activity = this.activity;
            ViewGroup viewGroup = this.container;
            videoAdManager.proxyLoad(adVideoController, adConfigItem, activity, viewGroup, this);
            return;
        }
        this.callback.onAdFailed(str);
    }
}
