/*
 * Two outcomes of a load: success with no data, or failure carrying the failing provider's name.
 */
package ads.video;

/**
 * Told how an ad controller's load ended (also ErrorResult and AdCallback: every load listener is
 * an AdCallback); onAdFailed gets the provider that failed.
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed(String source);
}
