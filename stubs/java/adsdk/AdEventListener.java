// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdListener as the code names it (onAdLoadFailed takes the error as NativeAdLoadError).
package adsdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    public void onAdLoadFailed(NativeAdLoadError error) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdLoadFailed(new NativeAdLoadError(error));
    }
}
