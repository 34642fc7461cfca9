/*
 * On click, dismisses the activity's lazily built exit popup first, then reads the tracker's
 * connected LiveData to decide whether to open the help screen.
 */
package mainscreen;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.torvovel.tv.aibrowser.ui.MainActivity;

import viewmodel.AnalyticsTracker;

/**
 * The Back popup's server button (kind 1): closes the popup and, while no phone is connected,
 * opens the screen that tells how to connect one.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The screen is started by its class-name string, so a renamed or missing class fails only at
     * run time with ActivityNotFoundException.
     */
    public static final String MOBILE_ACTIVITY = "com.torvovel.tv.aibrowser.ui.other.MobileActivity";

    public final AnalyticsTracker tracker;
    public final int kind;
    public final MainActivity activity;

    public ActionClickListener(AnalyticsTracker tracker, int kind, MainActivity activity) {
        this.tracker = tracker;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((PopupWindow) activity.exitPopupLazy.getValue()).dismiss();
        // Boolean.TRUE.equals treats both false and a still-null value as not connected, so the
        // screen opens in either case.
        if (!Boolean.TRUE.equals(tracker.connected.getValue())) {
            activity.startActivity(new Intent().setClassName(activity, MOBILE_ACTIVITY));
        }
    }
}
