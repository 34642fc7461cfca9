/*
 * Bridges the service-connection callback to a waiting caller through a one-slot queue; a
 * disconnect does nothing.
 */
package services;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A connection to a bound service whose binder a worker thread waits for (getBinder, at most 10 s). */
public final class AdServiceConnection implements ServiceConnection {
    public final int kind;
    /**
     * With a capacity of 1, offer drops a second binder while the first is still queued, so a
     * reconnect before getBinder keeps the older one.
     */
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public AdServiceConnection(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder getBinder() throws InterruptedException, TimeoutException {
        // Blocks the caller, so it must not run on the main thread, where onServiceConnected
        // arrives. Each binder can be taken only once, so a second call waits again.
        IBinder binder = binders.poll(10, TimeUnit.SECONDS);
        if (binder == null) {
            throw new TimeoutException("service not connected");
        }
        return binder;
    }
}
