// Stand-in for the User Messaging Platform's internal per-app component (not served), which compat.SharedInstance caches.
package tasks;

import android.content.Context;

public final class ServiceProvider {
    public final Context context;

    public ServiceProvider(Context context) {
        this.context = context;
    }
}
