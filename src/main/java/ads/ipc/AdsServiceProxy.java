package ads.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.AidlProxy;

/**
 * Adds no behaviour; the binder, string and int go straight to AidlProxy.
 */
public final class AdsServiceProxy extends AidlProxy implements AdsService {
    public AdsServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
