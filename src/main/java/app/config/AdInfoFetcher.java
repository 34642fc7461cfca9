/*
 * Obtains an advertising id and a limit-tracking flag from a service in another package, and must
 * run on a worker thread. It checks that the target package is installed, binds to the service
 * with an AdServiceConnection, wraps the returned binder in an AdInfoProxy and makes two calls
 * through it. Once binding has succeeded, the connection is released in a finally block.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;

import ads.AdInfo;
import codec.StringCodec;
import hashing.HashUtil;
import app.util.PermissionUtils;
import services.AdServiceConnection;

public abstract class AdInfoFetcher {

    /**
     * Zero is passed to getPackageInfo, so no extra package detail is requested; the call only
     * serves as an installed check.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{}),
                new byte[]{});
    }

    public static AdInfo fetchAdInfo(final Context context) throws Exception {
        // Calling from the main thread fails at once with IllegalStateException, since the proxy
        // calls below are blocking Binder transactions.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(
                    PermissionUtils.decode(new byte[]{}, "", new byte[]{},
                            new byte[]{},
                            new byte[]{}));
        }

        // If the package is absent, getPackageInfo throws PackageManager.NameNotFoundException,
        // which escapes through the throws clause before any binding is tried.
        context.getPackageManager()
                .getPackageInfo(HashUtil.decode("", new byte[]{},
                        new byte[]{}, new byte[]{},
                        new byte[]{}), DEFAULT_FLAGS);
        final AdServiceConnection connection = new AdServiceConnection(1);
        final Intent intent = new Intent(PermissionUtils.decode(new byte[]{}, "", new byte[]{},
                new byte[]{},
                new byte[]{}));
        intent.setPackage(HashUtil.decode("", new byte[]{}, new byte[]{},
                new byte[]{},
                new byte[]{}));
        // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed; a false result
        // throws IOException without unbinding, since nothing was bound.
        if (!context.bindService(
                intent,
                connection,
                1
        )) {
            throw new IOException(PermissionUtils.decode(new byte[]{}, "", new byte[]{},
                    new byte[]{},
                    new byte[]{}));
        }

        try {
            // The proxy reads its remote field directly, so the binder must be assigned before
            // either call.
            final IBinder binder = connection.getBinder();
            final AdInfoProxy proxy = new AdInfoProxy();
            proxy.remote = binder;
            return new AdInfo(
                    proxy.getAdvertisingId(),
                    proxy.isLimitAdTrackingEnabled()
            );
        } finally {
            // Runs whether the calls return or throw.
            context.unbindService(connection);
        }
    }
}
