// Stand-in for Remote Config's ConfigContainer (firebase-config is not served): the configs and their personalization metadata.
package app.configstore;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;

    public ConfigSnapshot(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
