// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the attributes sent with each of its events (the app and the device).
package app.config;
import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Config {
    public final Map<String, String> values = new LinkedHashMap<>();

    public Config(Context context) {
        values.put("bundle", context.getPackageName());
        values.put("os", "android");
        values.put("osv", String.valueOf(Build.VERSION.SDK_INT));
        values.put("model", String.valueOf(Build.MODEL));
    }
}
