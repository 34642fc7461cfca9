/*
 * Handles clicks on the GDPR break screen by the action code fixed at construction. Code 0 opens
 * the main activity with fragment extra 3 and logs a purchase click; code 1 opens it with extra 5
 * and logs an auth click; any other code logs a skip and finishes. Only the skip path finishes the
 * activity, so after codes 0 and 1 it stays on the back stack.
 */
package app.ads.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.tv.common.activity.GdprBreakActivity;

import analytics.Analytics;

public final class GdprClickListener implements View.OnClickListener {

    public final int action;
    public final GdprBreakActivity activity;

    public GdprClickListener(GdprBreakActivity activity, int action) {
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
                    // A failed start is printed and swallowed, so the click event is still logged.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Analytics.instance.logEvent("gdpr_purchase_click");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "");
                try {
                    Intent intent2 = new Intent();
                    intent2.setComponent(new ComponentName(activity, "com.tv.casttv.ui.activity.MainActivity"));
                    intent2.putExtra("to_params_frag", 5);
                    activity.startActivity(intent2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Analytics.instance.logEvent("gdpr_toAuth_click");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "");
                Analytics.instance.logEvent("gdpr_skip_click");
                activity.finish();
        }
    }
}
