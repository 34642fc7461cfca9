// Stand-in for play-services-ads-identifier's AdvertisingIdClient.getAdvertisingIdInfo under the name the R8 build gave it (a = the id).
package M3;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class b_2 {
    public final String a;

    private b_2(String id) {
        this.a = id;
    }

    public static b_2 a(Context context) throws Exception {
        return new b_2(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
    }
}
