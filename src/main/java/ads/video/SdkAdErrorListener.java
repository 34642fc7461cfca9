/*
 * Error listener that SdkAdManager registers on its SDK object. Each error goes to the global
 * error reporter when one is set, and is tracked in analytics when an ad is current. The pending
 * load is failed once: loadCallback is cleared after the call, so later errors for that load are
 * only reported and logged.
 */
package ads.video;

import android.util.Log;

import analytics.Analytics;
import checks.RuntimeChecks;
import reporting.ErrorReporter;
import sdkerror.SdkAdError;
import sdkevents.SdkEventListener;

public final class SdkAdErrorListener implements SdkEventListener {
    public final SdkAdManager owner;

    public SdkAdErrorListener(SdkAdManager sdkAdManager) {
        this.owner = sdkAdManager;
    }

    @Override
    public final void onAdError(SdkAdError adError) {
        SdkAdManager sdkAdManager = this.owner;
        RuntimeChecks.checkParameter("", sdkAdManager);
        RuntimeChecks.checkNotNull(adError);
        ErrorReporter errorReporter = RuntimeChecks.errorReporter;
        if (errorReporter != null) {
            errorReporter.report(adError);
        }
        if (sdkAdManager.currentAd != null) {
            Analytics.instance.track("sdk_ad_error");
        }
        AdCallback adCallback = sdkAdManager.loadCallback;
        if (adCallback != null) {
            adCallback.onAdFailed("SdkAdManager");
            // The request-fail event is tracked only when a load was waiting.
            Analytics.instance.track("sdk_ad_request_fail");
            sdkAdManager.loadCallback = null;
        }
        Log.i("SdkAdManager", "ad event error " + adError);
    }
}
