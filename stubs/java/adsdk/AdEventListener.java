// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdListener as the code names it (onAdLoadFailed takes the error as PlaybackPollTask).
package adsdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    public void onAdLoadFailed(PlaybackPollTask error) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        onAdLoadFailed(new PlaybackPollTask(error));
    }
}
