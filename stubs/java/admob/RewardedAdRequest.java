// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdRequest of the rewarded ad (built from its builder).
package admob;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAdRequest extends AdRequest {
    public RewardedAdRequest(RewardedAdRequestBuilder builder) {
        super(builder);
    }
}
