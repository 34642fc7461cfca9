/*
 * Packs several lazy value suppliers into one Function0 class: the constructor stores a kind and a
 * target, and invoke() casts the target for that kind and builds or fetches the value. Results
 * include a FirebaseAnalytics instance, an activity-scoped ProgramUpdater view model and a
 * CacheManager built from the stored consent string. The kind and target must match, or the cast
 * throws.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.main.MenuFragment;

import ads.video.SdkAdManager;
import tracking.SessionTracker;
import viewmodel.ProgramUpdater;
import app.media.CacheManager;

/**
 * Supplies a value for {@code target}, selected by {@code kind}.
 */
public final class ValueProvider implements Function0 {
    /**
     * kind picks what invoke() returns. Kind 0 returns null after reportFullyDrawn, and kind 4 or any
     * value above 3 builds a CacheManager.
     */
    public final int kind;
    public final Object target;

    public ValueProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((c.l_2) target).reportFullyDrawn();
                return null;
            case 1:
                SessionTracker analyticsTracker = (SessionTracker) target;
                Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
                // FirebaseAnalytics is obtained from the tracker's own context field.
                return FirebaseAnalytics.getInstance(analyticsTracker.context);
            case 2:
                final MainFragment mainFragment = (MainFragment) target;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Cases 2 and 3 obtain the ProgramUpdater the same way, from the fragment's activity,
                // and differ only in the fragment type.
                return new ViewModelProvider(mainFragment.requireActivity()).get(ProgramUpdater.class);
            case 3:
                final MenuFragment menuFragment = (MenuFragment) target;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                return new ViewModelProvider(menuFragment.requireActivity()).get(ProgramUpdater.class);
            default:
                // Every kind outside 0 to 3, negative values included, expects an SdkAdManager
                // here.
                SdkAdManager sdkAdManager = (SdkAdManager) target;
                Intrinsics.checkNotNullParameter(sdkAdManager, "this$0");
                Context context = sdkAdManager.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // An absent preference gives an empty string, so tcString is never null at the
                // check below.
                String tcString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", "");
                Intrinsics.checkNotNull(tcString);
                // Empty strings are not logged, but the CacheManager is built even when the string
                // is empty.
                if (tcString.length() > 0) {
                    Log.d("GdprHelper", "tcString ".concat(tcString));
                }
                return new CacheManager(context, F6.e_2.I, tcString);
        }
    }
}
