/*
 * Walks a list of ad configs, loading each in turn until one succeeds. The index and ready holders
 * are passed in, so whoever built this callback shares the index it advances. onAdFailed bumps the
 * index, finds the controller for the next config's provider and hands itself to proxyLoad, so the
 * next failure returns here. When the list runs out, the last failure type goes to the outer
 * callback. Success goes to it unless ready is already set.
 */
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
    public final List adConfigs;
    public final BooleanHolder ready;
    public final Activity activity;
    public final AdCallback callback;
    public final ViewGroup container;
    public final Map controllers;
    public final VideoAdManager adManager;
    public final IntHolder retryIndex;

    public FallbackAdCallback(VideoAdManager videoAdManager, Activity activity, BooleanHolder booleanHolder, AdCallback adCallback, IntHolder intHolder, List list, LinkedHashMap linkedHashMap, ViewGroup viewGroup) {
        this.adManager = videoAdManager;
        this.activity = activity;
        this.ready = booleanHolder;
        this.callback = adCallback;
        this.retryIndex = intHolder;
        this.adConfigs = list;
        this.controllers = linkedHashMap;
        this.container = viewGroup;
    }

    @Override
    public final void onAdLoaded() {
        VideoAdManager.debugToast(this.activity, "load success");
        // When ready is already true, success is only toasted and the outer callback hears
        // nothing.
        if (this.ready.value) {
            return;
        }
        this.callback.onAdLoaded();
    }

    // Tries the next configured ad source; reports failure once all have failed
    @Override
    public final void onAdFailed(String failedType) {
        RuntimeChecks.checkParameter("type", failedType);
        VideoAdManager.debugToast(this.activity, "load fail for ".concat(failedType));
        IntHolder intHolder = this.retryIndex;
        // Example: with three configs and the index at 0, two failures move it to 1 and 2. A third
        // failure makes it 3, which is not below 3, so that failure is reported outward.
        int nextIndex = intHolder.value + 1;
        intHolder.value = nextIndex;
        List list = this.adConfigs;
        if (nextIndex < list.size()) {
            AdConfigItem adConfigItem = (AdConfigItem) list.get(intHolder.value);
            // Controllers are keyed by provider. A provider with no entry yields null, which is
            // passed on to proxyLoad as is.
            AdVideoController adVideoController = (AdVideoController) this.controllers.get(adConfigItem.provider);
            VideoAdManager videoAdManager = this.adManager;
            videoAdManager.getClass();
            Activity activity = this.activity;
            ViewGroup viewGroup = this.container;
            videoAdManager.proxyLoad(adVideoController, adConfigItem, activity, viewGroup, this);
            return;
        }
        this.callback.onAdFailed(failedType);
    }
}
