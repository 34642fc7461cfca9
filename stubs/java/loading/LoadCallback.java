// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the rewarded ad's load callback as the code names it (onAdLoaded takes the ad as Object, onAdFailedToLoad the error as admob.AdLoadError).
package loading;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import admob.AdLoadError;

@SuppressWarnings("rawtypes")
public abstract class LoadCallback extends AdLoadCallback {
    @Override
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(new AdLoadError(error));
    }
}
