// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a click on its ad (kind 1), reported on its own thread.
package app.config;
import app.media.CacheManager;

public final class DelayedTask extends Thread {
    public final int kind;
    public final CacheManager sdk;

    public DelayedTask(int kind, CacheManager sdk) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        EventReporter.track("ad_click");
    }
}
