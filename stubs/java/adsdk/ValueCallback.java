// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): a callback of one value.
package adsdk;

public interface ValueCallback {
    void onResult(Object result);
}
