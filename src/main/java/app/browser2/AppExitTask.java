/*
 * Carries out one of two exit actions, chosen by kind, when perform is called. Kind 0 shuts down
 * the whole app. Any other kind sends the browser activity back to the main screen.
 */
package app.browser2;

import android.app.Activity;

import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import app.ads.ActivityLogger;
import viewmodel.AnalyticsTracker;

public final class AppExitTask implements ads.video2.Action {
    public final int kind;
    public final BrowserActivity activity;

    public AppExitTask(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        int kind = this.kind;
        BrowserActivity activity = this.activity;
        switch (kind) {
            // Kind 0 releases the tracker, empties the shared BrowserSession, and finishes the
            // main activity if one is registered. It then stops the process, so every cleanup step
            // has to come before System.exit.
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                activity.getViewModel().getClass();
                AnalyticsTracker.release();
                BrowserSession browserSession = BrowserSession.INSTANCE;
                browserSession.clear();
                Activity activity2 = MainActivity.instance;
                if (activity2 != null) {
                    activity2.finish();
                }
                System.exit(0);
                // Reached only if System.exit returns. The throw also ends the case, so control
                // cannot fall into the default branch.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                activity.returnToMain();
                return;
        }
    }
}
