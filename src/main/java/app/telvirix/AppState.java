/*
 * Holds process-wide shared state: synchronized listener sets, a concurrent cache, and a Handler
 * on the main looper to which the network threads post their events. Loading the class also starts
 * a one-thread scheduler.
 */
package app.telvirix;

import android.os.Handler;
import android.os.Looper;

import app.transport.scheduling.DispatchRunnable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public static final Set entryListeners = Collections.synchronizedSet(new HashSet<>());
    public static final Set listeners = Collections.synchronizedSet(new HashSet<>());
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public static final Set jsonListeners = Collections.synchronizedSet(new HashSet<>());
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // First runs 10 seconds after the class loads, then every second; no reference to the
        // executor is kept, so it is never shut down.
        Executors.newScheduledThreadPool(1).scheduleAtFixedRate(
            new DispatchRunnable(1),
            10, 1, TimeUnit.SECONDS);
    }
}
