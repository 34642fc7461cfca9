// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its build flags.
package app.config;
public final class SdkFlags {
    public static final int flags = 0;

    private SdkFlags() {
    }
}
