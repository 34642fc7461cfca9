// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its listener lists: errors (notifyListeners) and states (dispatchAdEvent).
package app.media;
public final class SdkListeners {
    public final Object errorListeners;
    public final Object stateListeners;

    public SdkListeners(Object errorListeners, Object stateListeners) {
        this.errorListeners = errorListeners;
        this.stateListeners = stateListeners;
    }
}
