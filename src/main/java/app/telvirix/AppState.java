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
    public static final AppState instance = new AppState();

    public static final Set clients = Collections.synchronizedSet(new HashSet<>());
    public static final Set listeners = Collections.synchronizedSet(new HashSet<>());
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public static final Set pending = Collections.synchronizedSet(new HashSet<>());
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // The names app.dispatch.TaskRunnable (19, 20) uses: the JSON receivers are the pending set
    // that MainActivity fills, the entry listeners the clients.
    public static final AppState INSTANCE = instance;
    public static final Set jsonListeners = pending;
    public static final Set entryListeners = clients;

    static {
        Executors.newScheduledThreadPool(1).scheduleAtFixedRate(
            new DispatchRunnable(1),
            10, 1, TimeUnit.SECONDS);
    }
}
