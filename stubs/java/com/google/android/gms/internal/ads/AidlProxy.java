// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its AIDL proxy base: the remote binder, the interface descriptor and the transaction code of getter calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class AidlProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public AidlProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
