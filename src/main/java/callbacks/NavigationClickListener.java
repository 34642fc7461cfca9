/*
 * Handles a click on the home screen's voice icon: it logs home_voice_click, then opens the
 * phone-control screen through MobileActivity.FEATURE_CONFIG with the fragment's context.
 */
package callbacks;
import android.view.View;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.other.MobileActivity;

import analytics.Analytics;
import viewmodel.AnalyticsTracker;

/**
 * The home's voice (phone) icon (kind 2): shows how to control the TV from the phone, whose
 * connection the icon shows.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AnalyticsTracker tracker;
    public final int kind;
    public final MainFragment fragment;

    public NavigationClickListener(AnalyticsTracker tracker, int kind, MainFragment fragment) {
        this.tracker = tracker;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Analytics.instance.logEvent("home_voice_click");
        // requireContext throws IllegalStateException if the fragment has been detached, so the
        // event is logged even when the screen cannot open.
        MobileActivity.FEATURE_CONFIG.start(fragment.requireContext());
    }
}
