/*
 * Carries out the action by handing a DispatchRunnable to the activity's runOnUiThread, built from
 * the fragment, activity, supplied function and the fixed argument 13. runOnUiThread runs the task
 * at once on the UI thread and otherwise queues it there.
 */
package app.browser2;

import kotlin.jvm.functions.Function0;
import app.tasks.DispatchRunnable;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

public final class MainThreadTask implements ads.video2.Action {
    public final BrowserActivity activity;
    public final BrowserFragment fragment;
    public final Function0 action;

    public MainThreadTask(BrowserActivity activity, BrowserFragment browserFragment, Function0 supplier) {
        this.activity = activity;
        this.fragment = browserFragment;
        this.action = supplier;
    }

    @Override
    public final void perform() {
        this.activity.runOnUiThread(new DispatchRunnable(this.fragment, this.activity, this.action, 13));
    }
}
