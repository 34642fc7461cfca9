/*
 * Sets up process-wide state on application start: a one-time preference store with MMKV,
 * time-zone data, default settings, analytics trackers, an error reporter and the default service
 * behind the service locator.
 */
package com.torvovel.tv.aibrowser.ui;

import appconfig.AppConfig;

import prefs.PreferenceStore;

import settings.Settings;

import com.jakewharton.threetenabp.AndroidThreeTen;

import hooks.GlobalHooks;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.net.Provider;

import com.tencent.mmkv.MMKV;

import tracking.ErrorReporter;
import tracking.ScreenTracker;
import tracking.SessionTracker;

import analytics.Analytics;

import locator.ServiceLocator;

import services.DefaultService;

import lazy.LazyValue;

public final class JoyeApplication extends Application implements ViewModelStoreOwner {

    public static final int INITIAL_VALUE;
    /**
     * The LazyValue is resolved right away, so one store is built when the application object is
     * constructed and is shared by every caller of getViewModelStore().
     */
    public final ViewModelStore viewModelStore = (ViewModelStore) new LazyValue(new Provider(2)).getValue();

    static {
        INITIAL_VALUE = 0;
    }

    public JoyeApplication() {
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // The class lock with the null check keeps MMKV initialization and instance creation to
        // once, even if this runs again or races another initializer.
        synchronized (PreferenceStore.class) {
            if (PreferenceStore.instance == null) {
                PreferenceStore preferenceStore = new PreferenceStore();
                MMKV.initialize(this);
                PreferenceStore.instance = preferenceStore;
            }
        }
        // Installs the time-zone rules initializer, once per process.
        AndroidThreeTen.init(this);
        // A new Settings object replaces whatever the config singleton held.
        AppConfig.getInstance().settings = new Settings(0, 0);
        Analytics analytics = Analytics.instance;
        // The trackers are appended to a shared static list, so each call to onCreate adds another
        // pair.
        Analytics.trackers.add(new SessionTracker(this));
        Analytics.trackers.add(new ScreenTracker(this));
        GlobalHooks.errorReporter = new ErrorReporter();
        ServiceLocator.instance.service = new DefaultService();
    }
}
