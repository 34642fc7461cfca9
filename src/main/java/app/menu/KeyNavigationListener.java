/*
 * Key listener on row cards that stops right moves at the last card. When up or down is pressed,
 * it tells the row's selectionListener that focus is leaving.
 */
package app.menu;

import android.view.KeyEvent;
import android.view.View;

import app.browser.model.BrowserItem;

import kotlin.jvm.functions.Function2;

public final class KeyNavigationListener implements View.OnKeyListener {
    public final RowAdapter adapter;
    public final BrowserItem item;
    public KeyNavigationListener(RowAdapter rowAdapter, BrowserItem browserItem) {
        this.adapter = rowAdapter;
        this.item = browserItem;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        RowAdapter rowAdapter = this.adapter;
        BrowserItem browserItem = this.item;
        boolean z = false;
        // KEYCODE_DPAD_RIGHT is consumed only on the card whose index equals a() minus one. Other
        // keys return false so normal navigation continues; down on that same card is not
        // reported.
        if (i == 22) {
            if (rowAdapter.data.indexOf(browserItem) == rowAdapter.a() - 1) {
                z = true;
            }
        } else if (keyEvent.getAction() == 0 && (i == 19 || (i == 20 && rowAdapter.data.indexOf(browserItem) != rowAdapter.a() - 1))) {
            Function2 listener = rowAdapter.selectionListener;
            if (listener != null) {
                listener.invoke(Boolean.FALSE, 0);
            }
        }
        return z;
    }
}
