package app.ads;

/** The server's logger; its calls were stripped from the build, so it only exists. */
public final class ActivityLogger {
    public static ActivityLogger instance;
}
