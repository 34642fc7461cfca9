// Stand-in for Crashlytics' SettingsJsonTransform (firebase-crashlytics is not served) under the name the R8 build gave it (c = settings from JSON).
package x5;
import org.json.JSONObject;

public interface c_2 {
    a_2 c(app.ads.AdServiceProvider currentTimeProvider, JSONObject json);
}
