// Stand-in for play-services-measurement-impl's current-screen record (obfuscated in the served library).
package app.ads;

public final class ScreenInfo {
    public final String screenName;
    public final String screenClass;

    public ScreenInfo(String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
