// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): LoadAdError as the native ad's listener names it (message is getMessage()).
package adsdk;

import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoadError extends LoadAdError {
    public final Object message;

    public NativeAdLoadError(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
        this.message = error.getMessage();
    }
}
