package appconfig;

import settings.Settings;

/** The app's configuration (also used as config.AppConfig and H1.AppConfig); JoyeApplication sets its settings. */
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public Settings settings = new Settings(0, 0);

    public static AppConfig getInstance() {
        return instance;
    }
}
