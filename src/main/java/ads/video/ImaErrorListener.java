/*
 * Handles IMA ad errors by first logging the error message to analytics under "ima_ad_error". What
 * follows depends on kind. Kind 0 reports "VAST_IMA" as the failed source to the load listener of
 * the ImaAdController that acts as playerListener. Kind 1 does the same, but first sends
 * discardAdBreak to the ads manager. Any other kind makes the ImaAdActivity refresh its ad views.
 */
package ads.video;

import android.util.Log;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.AdsManagerImpl;
import com.google.ads.interactivemedia.v3.impl.AdErrorEventImpl;
import com.tv.common.activity.AdDefaultActivity;
import com.tv.common.activity.ImaAdActivity;

import analytics.Analytics;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener;

/**
 * kind chooses how target is cast. A kind of 0 or 1 expects an ImaHelper, and any other
 * value expects an ImaAdActivity. A mismatched target throws ClassCastException.
 */
public final class ImaErrorListener implements AdErrorListener {
    public final int kind;
    public final Object target;

    public ImaErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEventImpl event) {
        int i;
        i = this.kind;
        Object owner = this.target;
        switch (i) {
            case 0:
                ImaHelper imaHelper = (ImaHelper) owner;
                util.Checks.checkNotNullParameter("this$0", imaHelper);
                Analytics analytics = Analytics.INSTANCE;
                // The message is checked for null before it is logged, since the analytics call
                // receives it as an event value.
                String message = ((AdError) event.adError).getMessage();
                util.Checks.checkNotNullExpressionValue("<get-message>(...)", message);
                analytics.logEvent("ima_ad_error", "error", message);
                Log.e("ImaAdHelper", "Ad Error: " + ((AdError) event.adError).getMessage());
                PlayerListener playerListener = imaHelper.playerListener;
                if (playerListener != null) {
                    // The playerListener is cast to ImaAdController, so any other PlayerListener
                    // would throw here.
                    AdLoadListener loadListener = ((ImaAdController) playerListener).loadListener;
                    if (loadListener != null) {
                        loadListener.onAdFailed("VAST_IMA");
                    }
                }
                return;
            case 1:
                ImaHelper imaHelper2 = (ImaHelper) owner;
                util.Checks.checkNotNullParameter("this$0", imaHelper2);
                Analytics analytics2 = Analytics.INSTANCE;
                String message2 = ((AdError) event.adError).getMessage();
                util.Checks.checkNotNullExpressionValue("<get-message>(...)", message2);
                analytics2.logEvent("ima_ad_error", "error", message2);
                Log.e("ImaAdHelper", "Ad Error: " + ((AdError) event.adError).getMessage());
                AdsManagerImpl adsManager = imaHelper2.adsManager;
                if (adsManager == null) {
                    // Without an adsManager this throws before the ad break is discarded and
                    // before the load listener is told.
                    util.Checks.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
                // The current ad break is discarded before the failure is reported, so a listener
                // that reacts at once finds no pending break.
                adsManager.sendCommand(JavaScriptMessage$MsgType.discardAdBreak);
                PlayerListener playerListener2 = imaHelper2.playerListener;
                if (playerListener2 != null) {
                    AdLoadListener loadListener2 = ((ImaAdController) playerListener2).loadListener;
                    if (loadListener2 != null) {
                        loadListener2.onAdFailed("VAST_IMA");
                    }
                }
                return;
            default:
                AdDefaultActivity imaAdActivity = (ImaAdActivity) owner;
                int defaultState = ImaAdActivity.DEFAULT_STATE;
                util.Checks.checkNotNullParameter("this$0", imaAdActivity);
                Analytics analytics3 = Analytics.INSTANCE;
                String message3 = ((AdError) event.adError).getMessage();
                util.Checks.checkNotNullExpressionValue("<get-message>(...)", message3);
                analytics3.logEvent("ima_ad_error", "error", message3);
                // This branch logs at info level and does not notify any load listener; it only
                // refreshes the views.
                Log.i("ImaAdActivity", "Ad Error: " + ((AdError) event.adError).getMessage());
                imaAdActivity.refreshAdViews();
                return;
        }
    }
}
