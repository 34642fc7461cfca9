// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its event tracker's executor.
package app.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tracker {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Tracker() {
    }
}
