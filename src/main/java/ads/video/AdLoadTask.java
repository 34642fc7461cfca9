/*
 * Runnable that starts one ad load on whatever thread runs it. run passes each captured value
 * except the controller to RuntimeChecks.checkParameter. It then asks the controller to load the
 * configured unit with the manager's description URL. The caller's callback is wrapped in a kind-1
 * SwitchingAdCallback, so the manager's proxyLoading flag is cleared before the result reaches the
 * caller.
 */
package ads.video;

import android.app.Activity;
import android.view.ViewGroup;

import ads.video2.AdConfigItem;
import checks.RuntimeChecks;

public final class AdLoadTask implements Runnable {
    public final AdConfigItem adBean;
    public final Activity activity;
    public final AdCallback callback;
    public final ViewGroup container;
    public final VideoAdManager loader;
    public final AdVideoController controller;

    public AdLoadTask(Activity activity, ViewGroup viewGroup, AdConfigItem adConfigItem, AdVideoController adVideoController, AdCallback adCallback, VideoAdManager videoAdManager) {
        this.adBean = adConfigItem;
        this.loader = videoAdManager;
        this.controller = adVideoController;
        this.activity = activity;
        this.container = viewGroup;
        this.callback = adCallback;
    }

    @Override
    public final void run() {
        AdConfigItem adConfigItem = this.adBean;
        RuntimeChecks.checkParameter("$adBean", adConfigItem);
        VideoAdManager videoAdManager = this.loader;
        RuntimeChecks.checkParameter("", videoAdManager);
        Activity activity = this.activity;
        RuntimeChecks.checkParameter("$activity", activity);
        ViewGroup viewGroup = this.container;
        RuntimeChecks.checkParameter("$container", viewGroup);
        AdCallback adCallback = this.callback;
        RuntimeChecks.checkParameter("$callback", adCallback);
        // A controller that is null here throws a NullPointerException on this call, because it is
        // the one value not checked above.
        this.controller.load(adConfigItem.unitId, videoAdManager.descriptionUrl, activity, viewGroup, new SwitchingAdCallback(videoAdManager, adCallback, 1));
    }
}
