/*
 * Holds the one SdkAdManager it was made for, fixed at construction.
 */
package ads.video;
/** A listener of the in-app ad SDK's state events for one SdkAdManager (SharedStateHolder.dispatchAdEvent hands them to it). */
public class SdkAdEventListener {
    public final SdkAdManager manager;

    public SdkAdEventListener(SdkAdManager manager) {
        this.manager = manager;
    }
}
