/*
 * Handles clicks on an ad default screen, where the action code fixed at construction picks the
 * behaviour. Code 0 opens the main activity by class name with a fragment extra, logs a click
 * event and finishes; every other code only finishes the activity.
 */
package app.ads.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.tv.common.activity.AdDefaultActivity;

import analytics.Analytics;

public final class AdDefaultClickListener implements View.OnClickListener {

    public final int action;
    public final AdDefaultActivity activity;

    public AdDefaultClickListener(AdDefaultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "");
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(activity, "com.tv.casttv.ui.activity.MainActivity"));
                    intent.putExtra("to_params_frag", 3);
                    // Any exception from starting the activity is printed and swallowed, so the
                    // event is still logged and the screen still finishes.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Analytics.instance.logEvent("default_ad_click");
                activity.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "");
                activity.finish();
        }
    }
}
