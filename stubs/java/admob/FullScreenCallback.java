// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): FullScreenContentCallback as the code names it (onAdDismissed, onAdShown, onAdFailedToShow with the error as ShowError).
package admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import fullscreen.ShowError;

public abstract class FullScreenCallback extends FullScreenContentCallback {
    public void onAdDismissed() {
    }

    public void onAdShown() {
    }

    public void onAdFailedToShow(ShowError error) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        onAdShown();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        onAdFailedToShow(new ShowError(error));
    }
}
