/*
 * Exposes one process-wide AppConfig through either getInstance or get; its three Production
 * fields are one object, so all of them report the same flag. That flag is read from settings on
 * every call, so replacing settings changes the answer at once.
 */
package appconfig;

import settings.Settings;

/** The app's configuration (also used as config.AppConfig and H1.AppConfig); JoyeApplication sets its settings. */
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    /**
     * The value in effect until it is replaced; the field is public and not volatile.
     */
    public Settings settings = new Settings(0, 0);

    /**
     * The production flag of the settings as the ad code reads it: adSettings.isProduction(),
     * features.isEnabled() and debugSettings.isEnabled() (real ad units and tags when on, test
     * ones and debug toasts when off).
     */
    public final Production adSettings = new Production();
    public final Production features = adSettings;
    public final Production debugSettings = adSettings;

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig get() {
        return instance;
    }

    /**
     * An inner class, so it reads the enclosing AppConfig's current settings field on each call
     * rather than keeping a copy.
     */
    public final class Production {
        public boolean isProduction() {
            return settings.isActive();
        }

        public boolean isEnabled() {
            return isProduction();
        }
    }
}
