/*
 * Dispatches on kind once the popup held by exitPopupLazy is dismissed. Kind 0 needs nothing more,
 * because dismissing already leaves this screen showing. Any kind above 2 exits the app.
 */
package mainscreen;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import viewmodel.ProgramUpdater;

/**
 * The Back popup's buttons by kind, each closing the popup first: 0 home (this screen), 1 the
 * browser with its open tabs, 2 the app's settings (the menu's settings entry takes the focus, and
 * the settings rows show beside it), 3 exit (the browser's tabs below this screen finish too).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((PopupWindow) activity.exitPopupLazy.getValue()).dismiss();
        switch (kind) {
            case 0:
                return;
            case 1:
                // REORDER_TO_FRONT brings an existing BrowserActivity forward instead of creating
                // a new one, which is why its open tabs are still there.
                activity.startActivity(new Intent(activity, BrowserActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return;
            case 2:
                // Publishing area 3 on the activity-scoped ProgramUpdater is what makes
                // HomePaneObserver show the settings rows.
                new ViewModelProvider(activity).get(ProgramUpdater.class).focusArea.setValue(3);
                View entry = activity.findViewById(R.id.settings_entry);
                // The layout may not contain the entry, so a missing view is skipped.
                if (entry != null) {
                    entry.requestFocus();
                }
                return;
            default:
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                activity.finishAffinity();
        }
    }
}
