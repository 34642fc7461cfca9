// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the second token's callback (kind 18): it is only logged.
package app.handlers;
import android.util.Log;

import ads.video.SdkSession;

public final class SwitchCallback {
    public final int kind;
    public final SdkSession session;

    public SwitchCallback(int kind, SdkSession session) {
        this.kind = kind;
        this.session = session;
    }

    public void onResult(String token) {
        Log.d("SampleAdsManager", "token " + kind);
    }
}
