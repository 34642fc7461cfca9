// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its ad debug logging state under the name the code gives it (enabled: the state is current; debugLogging: debug logging is on).
package app.ads;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
    public static boolean debugLogging;

    private AdDebugState() {
    }
}
