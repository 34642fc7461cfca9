// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its first-start thread (kind 4): records that the SDK service was set up.
package app.init;
import android.content.Context;

import app.config.AdServiceConstants;
import app.config.SecurePrefs;

public final class InitThread extends Thread {
    public final int kind;
    public final Context context;

    public InitThread(int kind, Context context) {
        this.kind = kind;
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        SecurePrefs.putString(context, AdServiceConstants.serviceName, context.getPackageName());
    }
}
