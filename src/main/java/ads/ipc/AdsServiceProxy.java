package ads.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.H5_2;

/**
 * Adds no behaviour; the binder, string and int go straight to H5_2.
 */
public final class AdsServiceProxy extends H5_2 implements AdsService {
    public AdsServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
