// Stand-in for play-services-measurement-impl's screen tracker (obfuscated in the served library).
package app.ads;

public final class ScreenTracker {
    public volatile ScreenInfo current;
}
