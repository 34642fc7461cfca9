// Stand-in for Firebase (not served here): Remote Config's ConfigContainer: its values, rollouts metadata and template version.
package remoteconfig;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject values;
    public final JSONArray rolloutsMetadata;
    public final long templateVersion;

    public ConfigSnapshot(JSONObject values, JSONArray rolloutsMetadata, long templateVersion) {
        this.values = values;
        this.rolloutsMetadata = rolloutsMetadata;
        this.templateVersion = templateVersion;
    }
}
