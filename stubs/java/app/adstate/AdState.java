// Stand-in for the in-app video-ad SDK (not served; its strings hidden): whether its ad started playing.
package app.adstate;
public final class AdState {
    public static volatile boolean started;

    private AdState() {
    }
}
