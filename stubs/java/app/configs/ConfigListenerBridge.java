// Stand-in for Remote Config's Personalization listener (firebase-config is not served): the personalization it logs through.
package app.configs;
import java.util.HashMap;
import java.util.Map;

public final class ConfigListenerBridge {
    public final Personalization personalization;

    public ConfigListenerBridge(Object analyticsProvider) {
        this.personalization = new Personalization(analyticsProvider);
    }

    public static final class Personalization {
        public final Object analyticsProvider;
        public final Map<String, String> loggedChoices = new HashMap<>();

        Personalization(Object analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }
    }
}
