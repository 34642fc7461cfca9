// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its start-up: the SDK's preferences are made ready.
package app.config;
import android.content.Context;

public final class ConfigInit {
    private ConfigInit() {
    }

    public static void init(Context context) {
        context.getSharedPreferences(SecurePrefs.prefsName, Context.MODE_PRIVATE);
    }
}
