// Stand-in for Crashlytics' shared executor (library not served).
package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Threads {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private Threads() {
    }
}
