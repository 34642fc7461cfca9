package ads.video;

import android.app.Activity;
import android.view.ViewGroup;

import playback.AdTarget;

/**
 * Loads a full-screen video ad, then shows it once isLoaded() returns true.
 */
public interface AdVideoController {
    boolean isLoaded();

    default void load(String adUnitId, String descriptionUrl, Activity activity, ViewGroup viewGroup, ErrorResult errorResult) {
        load(adUnitId, descriptionUrl, activity, viewGroup, (SwitchingAdCallback) errorResult);
    }

    /** load with the callback the ad loader gives (AdLoadTask); a controller implements one of the two. */
    default void load(String adUnitId, String descriptionUrl, Activity activity, ViewGroup viewGroup, SwitchingAdCallback callback) {
        load(adUnitId, descriptionUrl, activity, viewGroup, (ErrorResult) callback);
    }

    default void show(Activity activity, AdTarget adTarget) {
        show(activity, (adshow.AdShowListener) adTarget);
    }

    /** show with the listener type the IMA and SDK controllers keep; a controller implements one of the two. */
    default void show(Activity activity, adshow.AdShowListener adListener) {
        show(activity, (AdTarget) adListener);
    }
}
