// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdRequest as the rewarded ad's code names it (built from its builder).
package admob;

import com.google.android.gms.ads.AdRequest;

public final class AdLoaderListenerAdapter extends AdRequest {
    public AdLoaderListenerAdapter(NativeAdCallbacks builder) {
        super(builder);
    }
}
