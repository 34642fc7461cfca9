// The in-app video-ad SDK's token callback (not served; its strings hidden): with the token, the session's SDK requests its ad (once at a time; the request URL is among the SDK's hidden strings).
package app.listeners;
import ads.video.SdkSession;
import app.codec.StringCodec;
import app.media.CacheManager;

public final class TokenCallback {
    public final SdkSession session;
    public final boolean request;

    public TokenCallback(SdkSession session, boolean request) {
        this.session = session;
        this.request = request;
    }

    public void onResult(String token) {
        if (!request || !session.inProgress.compareAndSet(false, true)) {
            return;
        }
        CacheManager sdk = session.manager.getSdk();
        CacheManager.load(sdk, sdk.client, StringCodec.decode("", new byte[]{}) + session.manager.adName, token);
        session.inProgress.set(false);
    }
}
