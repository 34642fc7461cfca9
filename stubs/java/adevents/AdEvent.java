// Stand-in for the in-app video-ad SDK (not served; its strings hidden): one of its state events.
package adevents;
public interface AdEvent {
    AdEventType getType();
}
