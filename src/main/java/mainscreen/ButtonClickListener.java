package mainscreen;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

/**
 * The Back popup's buttons by kind, each closing the popup first: 0 home (this screen), 1 the
 * browser with its open tabs, 2 the device's settings, 3 exit.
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
                activity.startActivity(new Intent(activity, BrowserActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return;
            case 2:
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                return;
            default:
                activity.finish();
        }
    }
}
