// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its AIDL proxy base under the name the R8 build gave it: the remote binder, the interface descriptor and the transaction code of getter calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class H5_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public H5_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
