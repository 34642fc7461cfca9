/*
 * Reacts to a Boolean state passed to invoke and returns Unit. Kind 0 swaps the toolbar's stop and
 * reload buttons. Any other kind maps the state to the menu controller's cursor mode and schedules
 * a TaskRunnable on the UI thread.
 */
package app.browser2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ads.ActivityLogger;
import app.databinding.ToolbarBinding;
import app.dispatch.TaskRunnable;
import app.browser.BrowserMenuController;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import kotlin.Unit;

public final class ToolbarVisibilityHandler implements Function1 {
    public final int kind;
    public final BrowserActivity owner;

    public ToolbarVisibilityHandler(BrowserActivity browserActivity, int kind) {
        this.kind = kind;
        this.owner = browserActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a non-null Boolean: null throws when unboxed, and any other type
        // fails this cast.
        Boolean state = (Boolean) value;
        switch (this.kind) {
            case 0:
                boolean zBooleanValue = state.booleanValue();
                ActivityLogger activityLogger = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ToolbarBinding views = this.owner.getViews();
                // Focus is sampled before the swap, because the swap may hide the focused button.
                boolean z = views.stopButton.hasFocus() || views.reloadButton.hasFocus();
                // Visibility 0 is VISIBLE and 8 is GONE, so true shows stop and hides reload, and
                // false does the reverse.
                views.stopButton.setVisibility(zBooleanValue ? 0 : 8);
                views.reloadButton.setVisibility(zBooleanValue ? 8 : 0);
                // Keep focus on whichever of the two buttons is now visible.
                if (z) {
                    if (zBooleanValue) {
                        views.stopButton.requestFocus();
                    } else {
                        views.reloadButton.requestFocus();
                    }
                }
                return unit;
            default:
                boolean zBooleanValue2 = state.booleanValue();
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                BrowserMenuController menuController = (BrowserMenuController) this.owner.controlModeManager.getValue();
                // Example: true stores cursorMode 0, and false stores 1.
                menuController.settings.cursorMode = !zBooleanValue2 ? 1 : 0;
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                menuController.activity.runOnUiThread(new TaskRunnable(21, menuController));
                return unit;
        }
    }
}
