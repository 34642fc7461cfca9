package app.net;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import viewmodel.AnalyticsTracker;

/**
 * Builds a shared value by kind, for the lazy fields that hold them: 2 the application's
 * ViewModelStore, 3 the phone-remote state (AnalyticsTracker).
 * The other kinds the code asks for come with their classes: 1 the settings list, 5 and 6 the
 * live-TV ChannelViewModel, 7 the native-ad loader, 8 the ad task executor.
 */
public final class Provider implements Function0<Object> {
    public final int kind;

    public Provider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return new ViewModelStore();
            case 3:
                return AnalyticsTracker.Companion.getInstance();
            default:
                throw new IllegalArgumentException("no value of kind " + kind);
        }
    }
}
