// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdRequest.Builder of the rewarded ad.
package admob;

import adrequest.BaseRequestBuilder;

public final class RewardedAdRequestBuilder extends BaseRequestBuilder {
}
