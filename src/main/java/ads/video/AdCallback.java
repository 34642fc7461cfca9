/*
 * Receives the outcome of an ad load: loaded, or failed with a type string.
 */
package ads.video;

public interface AdCallback extends ErrorResult {
    void onAdFailed(String str);

    void onAdLoaded();
}
