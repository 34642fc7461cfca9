/*
 * onFinish only forwards, so implementers write perform and both names run it.
 */
package ads.video2;

/** What runs once the video ad is over, or at once when none is shown (AdManager.callback). */
public interface Action {
    void perform();

    /** perform, under the name playVideoAd calls it when no ad manager is ready. */
    default void onFinish() {
        perform();
    }
}
