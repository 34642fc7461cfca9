/*
 * Holds the app's single shared manager. The instance field stays null until AppServiceProvider
 * creates it.
 */
package app.main;

import android.content.Context;

/**
 * The app's one shared manager, made by AppServiceProvider.getInstance on first use with the
 * application context.
 */
public final class AppManager {
    public static AppManager instance;
    public final Context context;

    public AppManager(Context context) {
        this.context = context;
    }
}
