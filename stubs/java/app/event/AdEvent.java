// Stand-in for the in-app video-ad SDK (not served; its strings hidden): an ad event (an error: its type, source, message and code).
package app.event;
import app.ads.AdEventType;
import app.ads.AdSource;

public final class AdEvent extends sdkerror.SdkAdError {
    public final AdEventType type;
    public final AdSource source;

    public AdEvent(AdEventType type, AdSource source, String message, int code) {
        super(message, code);
        this.type = type;
        this.source = source;
    }
}
