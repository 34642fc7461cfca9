/*
 * Adds nothing to its parent; the type itself marks the state listener.
 */
package ads.video;
/** The SdkAdEventListener an SdkAdManager adds to its SDK's state listeners. */
public final class SdkAdStateListener extends SdkAdEventListener {
    public SdkAdStateListener(SdkAdManager manager) {
        super(manager);
    }
}
