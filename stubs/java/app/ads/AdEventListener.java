// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a listener of its ad events.
package app.ads;
import app.event.AdEvent;

public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
