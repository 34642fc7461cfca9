// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the AdError of a failed show as the code names it (message is getMessage()).
package fullscreen;

import com.google.android.gms.ads.AdError;

public final class ShowError extends AdError {
    public final Object message;

    public ShowError(AdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
        this.message = error.getMessage();
    }
}
