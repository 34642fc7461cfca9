// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): LoadAdError as the rewarded ad's load callback names it.
package admob;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadError extends LoadAdError {
    public AdLoadError(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
    }
}
