/*
 * Reads and writes the ad SDK's settings in one preferences file, where every value is kept as
 * text. getValue turns a stored value back into a Long only when the caller's default is a Long;
 * any other default gets the raw string.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The in-app ad SDK's preferences: values are kept as strings under the SDK's own file; getValue
 * gives a stored value in the type of its default (a Long default reads the string as a Long), or
 * the default when the key is not stored.
 */
public abstract class SecurePrefs {
    public static final String prefsName = "sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
    }

    public static Object getValue(Context context, String key, Object defaultValue, Object fallback) {
        // Reading with a null default is what separates a missing key from a stored one.
        String stored = prefs(context).getString(key, null);
        if (stored == null) {
            // The fallback is used only when there is no default either, so with both null the
            // caller gets null.
            return defaultValue != null ? defaultValue : fallback;
        }
        if (defaultValue instanceof Long) {
            // Stored text that is not a whole number throws NumberFormatException here.
            return Long.valueOf(stored);
        }
        return stored;
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
