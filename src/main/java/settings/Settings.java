/*
 * Two int flags, each read as a boolean by testing for non-zero, plus video-ad settings fixed at
 * the default daily limit.
 */
package settings;

/**
 * The app's settings: whether this is a production build (real ad units and consent; otherwise
 * test ads and the consent debug settings) and whether video ads keep the long interval.
 */
public final class Settings {
    /** Video ads shown a day unless the settings say otherwise. */
    public static final int DEFAULT_DAILY_SHOW_LIMIT = 10;

    public final int production;
    public final int longInterval;
    /**
     * Every Settings gets its own VideoAdSettings built from DEFAULT_DAILY_SHOW_LIMIT; no
     * constructor argument changes it.
     */
    public final VideoAdSettings videoAdSettings = new VideoAdSettings(DEFAULT_DAILY_SHOW_LIMIT);

    public Settings(int production, int longInterval) {
        this.production = production;
        this.longInterval = longInterval;
    }

    public boolean isActive() {
        // Any non-zero value counts, so 1 and -1 both make isActive true.
        return production != 0;
    }

    public boolean useLongInterval() {
        return longInterval != 0;
    }

    public VideoAdSettings videoAdSettings() {
        return videoAdSettings;
    }

    public static final class VideoAdSettings {
        public final int dailyShowLimit;

        public VideoAdSettings(int dailyShowLimit) {
            this.dailyShowLimit = dailyShowLimit;
        }

        public int dailyShowLimit() {
            return dailyShowLimit;
        }
    }
}
