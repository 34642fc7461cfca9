/*
 * Both inherited listener interfaces funnel into onAdError, so an implementer writes only that one
 * method.
 */
package sdkevents;
import sdkerror.SdkAdError;

/** A listener of the in-app ad SDK's errors, however the SDK hands them on. */
public interface SdkEventListener extends adevents.AdEventListener, app.ads.AdEventListener {
    void onAdError(SdkAdError error);

    @Override
    default void onEvent(Object event) {
        // Events of any other type are ignored.
        if (event instanceof SdkAdError) {
            onAdError((SdkAdError) event);
        }
    }

    @Override
    default void onAdEvent(app.event.AdEvent event) {
        // The event is passed on unchanged, which compiles only because an AdEvent is an
        // SdkAdError.
        onAdError(event);
    }
}
