// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): a callback of one value as the code names it.
package adsdk;

public interface BrowserFragment {
    void onResult(Object result);
}
