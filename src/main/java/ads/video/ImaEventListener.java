/*
 * Dispatches on the ordinal of each IMA AdEventType, so the branches follow the order in which the
 * IMA library declares that enum. Ordinal 0 tears down the ad. Ordinal 20 reports a load and sets
 * adLoaded. Ordinal 15 marks the ad as showing. Every other event is only logged. The
 * PlayerListener, when present, is cast to ImaAdController to reach its loadListener and
 * adListener.
 */
package ads.video;

import android.util.Log;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.impl.AdEventImpl;
import com.google.ads.interactivemedia.v3.impl.BaseManagerImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import analytics.Analytics;
import app.ads.AdServiceProvider;
import ads.video2.AdCallback;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;

/**
 * Reacts to IMA ad events for one ImaHelper and keeps adLoaded and the ad-showing flag in
 * step.
 */
public final class ImaEventListener implements AdEventListener {
    public final ImaHelper helper;

    public ImaEventListener(ImaHelper imaHelper) {
        this.helper = imaHelper;
    }

    @Override // AdEvent.AdEventListener
    public final void onAdEvent(AdEventImpl event) {
        util.Checks.checkNotNullParameter("this$0", this.helper);
        AdEventType adEventType = AdEventType.AD_PROGRESS;
        AdEventType adEventType2 = event.type;
        // Progress events are left out of the log; every other type is logged.
        if (adEventType2 != adEventType) {
            Log.i("ImaAdHelper", "Event: " + adEventType2);
        }
        int ordinal = adEventType2.ordinal();
        AtomicBoolean atomicBoolean = this.helper.adLoaded;
        // Ordinal 0 hides and empties the container, notifies the close, calls destroy() on adsManager
        // and clears adLoaded.
        if (ordinal == 0) {
            ImaHelper imaHelper = this.helper;
            ViewGroup viewGroup = imaHelper.adContainer;
            viewGroup.removeAllViews();
            // 8 is View.GONE, so the container takes no layout space once emptied.
            viewGroup.setVisibility(8);
            PlayerListener playerListener = imaHelper.playerListener;
            // The shared close hook runs only when the controller has an adListener, the same rule
            // as for the showing flag below.
            if (playerListener != null && ((ImaAdController) playerListener).adListener != null) {
                AdServiceProvider provider = AdCallback.INSTANCE;
                AdCallback adManagerIfReady = AdServiceProvider.getAdManagerIfReady();
                if (adManagerIfReady != null) {
                    adManagerIfReady.onAdClosed();
                }
            }
            BaseManagerImpl manager = imaHelper.adsManager;
            // adsManager must be set by this point. Otherwise this throws and adLoaded stays
            // unchanged.
            if (manager == null) {
                util.Checks.throwUninitializedPropertyAccessException("adsManager");
                throw null;
            }
            // The manager is destroyed before adLoaded is cleared, so adLoaded reads false only
            // after teardown has finished.
            manager.destroy();
            atomicBoolean.set(false);
            return;
        }
        if (ordinal != 15) {
            if (ordinal != 20) {
                return;
            }
            ImaHelper imaHelper2 = this.helper;
            // The analytics event is logged even when no player listener is attached.
            Analytics.INSTANCE.logEvent("ima_ad_loaded");
            PlayerListener playerListener2 = imaHelper2.playerListener;
            if (playerListener2 != null) {
                AdLoadListener loadListener = ((ImaAdController) playerListener2).loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }
            // adLoaded is set only after the load listener has been told.
            atomicBoolean.set(true);
            return;
        }
        ImaHelper imaHelper3 = this.helper;
        PlayerListener playerListener3 = imaHelper3.playerListener;
        // Without a player listener or its adListener, this event leaves the shared flag
        // untouched.
        if (playerListener3 != null && ((ImaAdController) playerListener3).adListener != null) {
            AdCallback.adShowing = true;
        }
    }
}
