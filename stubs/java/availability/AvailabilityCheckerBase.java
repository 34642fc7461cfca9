// Stand-in for play-services-basement's GoogleApiAvailabilityLight under the name the R8 build gave it (getStatus = isGooglePlayServicesAvailable).
package availability;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class AvailabilityCheckerBase {
    public int getStatus(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
