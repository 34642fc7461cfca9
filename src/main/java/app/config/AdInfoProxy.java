/*
 * Sends hand-built Binder transactions to a remote service that holds the advertising id. Each
 * call writes the interface token, transacts synchronously, rethrows any remote exception through
 * readException, then reads one reply value. Both parcels are recycled in finally blocks. The
 * remote field must be set before any call.
 */
package app.config;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import codec.StringCodec;

public final class AdInfoProxy implements IInterface {
    public IBinder remote;

    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("",
                    new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}));
            // Transaction code 1 with flags 0 blocks until the reply holds the id string.
            remote.transact(
                    1,
                    data, reply, 0
            );
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("",
                    new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}));
            // An int argument of 1 is written before transaction code 2.
            data.writeInt(1);
            remote.transact(
                    2,
                    data, reply, 0);
            reply.readException();
            // Any nonzero reply int becomes true, and zero becomes false.
            return 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        // Returns the same binder the calls use, or null if it was never set.
        return remote;
    }
}
