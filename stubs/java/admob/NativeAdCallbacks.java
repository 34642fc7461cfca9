// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdRequest.Builder as the rewarded ad's code names it.
package admob;

import adrequest.BaseRequestBuilder;

public final class NativeAdCallbacks extends BaseRequestBuilder {
}
