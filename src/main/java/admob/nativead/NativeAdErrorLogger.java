/*
 * Ad listener that logs a failed native ad load's message as a warning.
 */
package admob.nativead;

import adsdk.AdEventListener;
import adsdk.NativeAdLoadError;

import android.util.Log;

public final class NativeAdErrorLogger extends AdEventListener {
    @Override
    public final void onAdLoadFailed(NativeAdLoadError error) {
        Log.w("AdmobNativeAd", (String) error.message);
    }
}
