// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a listener of its events (onEvent: an error, or a state as a Response).
package adevents;
public interface AdEventListener {
    void onEvent(Object event);
}
