/*
 * Keeps the BrowserInfo captured when the listener was made and, on click, opens that item's url
 * through BrowserActivity's companion, whatever the kind.
 */
package startup;

import android.app.Activity;
import android.view.View;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import app.browser.model.BrowserInfo;

/**
 * The open button of a bookmark (kind 3) or history (kind 4) row: opens the row's page in the
 * browser.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final BrowserInfo item;

    public ItemActionListener(Activity activity, int kind, BrowserInfo item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The url is read from the stored item, so a row rebound to another item needs a new
        // listener.
        BrowserActivity.Companion.open(activity, item.url);
    }
}
