/*
 * Callback whose behaviour is picked by kind. Kind 0 treats target as an Activity and only shows a
 * debug toast on success or failure. Any other kind treats target as the outer AdCallback: it
 * clears the manager's proxyLoading flag, then forwards the result. The flag is therefore already
 * false while the outer callback runs.
 */
package ads.video;

import android.app.Activity;

import checks.RuntimeChecks;

public final class SwitchingAdCallback implements AdCallback {
    public final int kind;
    public final VideoAdManager loader;
    public final Object target;

    public SwitchingAdCallback(VideoAdManager videoAdManager, Object obj, int i) {
        this.kind = i;
        this.loader = videoAdManager;
        this.target = obj;
    }

    @Override
    public final void onAdLoaded() {
        int i = this.kind;
        Object obj = this.target;
        VideoAdManager videoAdManager = this.loader;
        switch (i) {
            case 0:
                VideoAdManager.debugToast((Activity) obj, "\u9884\u52a0\u8f7d\u5e7f\u544a\u6210\u529f");
                return;
            default:
                videoAdManager.proxyLoading.set(false);
                ((AdCallback) obj).onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdFailed(String str) {
        int i = this.kind;
        Object obj = this.target;
        VideoAdManager videoAdManager = this.loader;
        switch (i) {
            case 0:
                RuntimeChecks.checkParameter("type", str);
                // The toast text is the failure type alone.
                VideoAdManager.debugToast((Activity) obj, "".concat(str));
                return;
            default:
                RuntimeChecks.checkParameter("type", str);
                videoAdManager.proxyLoading.set(false);
                ((AdCallback) obj).onAdFailed(str);
                return;
        }
    }
}
