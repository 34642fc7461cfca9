package ads.video;

import android.app.Activity;
import android.view.ViewGroup;

import playback.AdTarget;

/**
 * Loads a full-screen video ad, then shows it once isLoaded() returns true.
 */
public interface AdVideoController {
    boolean isLoaded();

    void load(String adUnitId, String descriptionUrl, Activity activity, ViewGroup viewGroup, ErrorResult errorResult);

    void show(Activity activity, AdTarget adTarget);
}
