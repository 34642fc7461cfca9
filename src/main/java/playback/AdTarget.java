package playback;

/**
 * What a video ad is shown for (also adshow.AdShowListener): the ad controllers keep it while the
 * ad shows and only check that one is set before they end the ad flow.
 */
public interface AdTarget {
}
