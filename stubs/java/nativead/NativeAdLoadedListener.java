// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): NativeAd.OnNativeAdLoadedListener as the code names it (populateNativeAd takes the SDK's native ad NativeAdImpl).
package nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdImpl;

public interface NativeAdLoadedListener extends NativeAd.OnNativeAdLoadedListener {
    void populateNativeAd(NativeAdImpl nativeAd);

    @Override
    default void onNativeAdLoaded(NativeAd nativeAd) {
        populateNativeAd((NativeAdImpl) nativeAd);
    }
}
