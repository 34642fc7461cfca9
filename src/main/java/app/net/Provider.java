/*
 * Supplies the values behind lazy fields: invoke switches on the kind fixed at construction and
 * builds a new value on each call, except for kinds 5 and 6, which share one ChannelViewModel for
 * the whole process. Any kind the switch does not handle throws IllegalArgumentException, but only
 * when invoke is called, not when the Provider is built.
 */
package app.net;

import androidx.lifecycle.ViewModelStore;

import java.util.Arrays;

import app.browser.model.SettingsItem;
import app.tv.ChannelViewModel;
import kotlin.jvm.functions.Function0;

import viewmodel.AnalyticsTracker;

/**
 * Builds a shared value by kind, for the lazy fields that hold them: 1 the settings rows, 2 the
 * application's ViewModelStore, 3 the phone-remote state (AnalyticsTracker), 5 and 6 the one
 * live-TV ChannelViewModel of the app.
 * 8 the day (yyyyMMdd), the suffix of the video ad's daily show-count key (VideoAdManager's lazy,
 * read as countKeySuffix), so that the count starts again each day. Kind 7, ContentAdapter's lazy,
 * is never read.
 */
public final class Provider implements Function0<Object> {
    /**
     * Shared by every Provider instance and guarded by the class lock in invoke.
     */
    private static ChannelViewModel channelViewModel;
    public final int kind;

    public Provider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Each call builds a fresh list whose rows each hold their own MenuActions, numbered 5
            // to 12 in display order.
            case 1:
                // key 1 marks the switch row that shows the stored "youtube" flag; style 1 is a switch
                return Arrays.asList(
                        new SettingsItem(0, "Bookmarks", 0, new MenuActions(5), 0),
                        new SettingsItem(0, "History", 0, new MenuActions(6), 0),
                        new SettingsItem(0, "Clear browsing data", 0, new MenuActions(7), 0),
                        new SettingsItem(0, "Clear all cookies", 0, new MenuActions(8), 0),
                        new SettingsItem(1, "Play YouTube videos in the TV player", 1, new MenuActions(9), 0),
                        new SettingsItem(0, "Privacy policy", 0, new MenuActions(10), 0),
                        new SettingsItem(0, "Terms of service", 0, new MenuActions(11), 0),
                        new SettingsItem(0, "About", 0, new MenuActions(12), 0));
            case 2:
                // A new store on every call, so one store is shared only if each holder calls
                // invoke once.
                return new ViewModelStore();
            case 3:
                return AnalyticsTracker.Companion.getInstance();
            case 5:
            case 6:
                // Locking on the class makes the null check and the creation one step, so two
                // threads asking at once for kind 5 or 6 still get the same view model.
                synchronized (Provider.class) {
                    if (channelViewModel == null) {
                        channelViewModel = new ChannelViewModel();
                    }
                    return channelViewModel;
                }
            case 8:
                // Eight digits, year then month then day, each zero-padded, in the device's time
                // zone; Locale.US keeps ASCII digits whatever the device language, so the key's
                // suffix changes only when the local day changes.
                return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
            default:
                throw new IllegalArgumentException("no value of kind " + kind);
        }
    }
}
