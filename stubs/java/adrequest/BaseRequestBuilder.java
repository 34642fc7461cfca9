// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the request builder as the code names it (addExtras: the AdMob adapter's network extras).
package adrequest;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class BaseRequestBuilder extends AdRequest.Builder {
    public BaseRequestBuilder addExtras(Bundle extras) {
        addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return this;
    }
}
