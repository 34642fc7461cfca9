/*
 * Tracks focus on one menu category view for its adapter. On every change it marks the view
 * selected to match and reports the focus to AnalyticsTracker. Gaining focus claims focusArea 0,
 * highlights the item and publishes the catalog to the shared viewModel's updates. Losing focus
 * only removes the highlight.
 */
package focus;
import android.view.View;
import android.widget.ImageView;

import app.browser.model.BrowserCatalog;
import app.menu.MenuItemAdapter;
import viewmodel.AnalyticsTracker;

/**
 * A menu category's focus (kind 1): the focused category becomes the selected one (updates) while
 * the menu has the focus (focusArea 0), and shows its focus icon; leaving it shows its selected icon.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final MenuItemAdapter adapter;
    public final BrowserCatalog catalog;
    public final ImageView icon;
    public final int kind;

    public ItemFocusListener(MenuItemAdapter adapter, BrowserCatalog catalog, ImageView icon, int kind) {
        this.adapter = adapter;
        this.catalog = catalog;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The index is looked up on each change so it follows the adapter's current data; a
        // catalog that is no longer in the list gives -1.
        int index = adapter.data.indexOf(catalog);
        view.setSelected(hasFocus);
        AnalyticsTracker.trackFocus("menu", hasFocus);
        if (hasFocus) {
            adapter.viewModel.focusArea.setValue(0);
            adapter.updateSelection(index, true);
            // The comparison is by reference, and the value is set only when it changes, so
            // observers of updates are not woken when focus comes back to the category already
            // selected.
            if (adapter.viewModel.updates.getValue() != catalog) {
                adapter.viewModel.updates.setValue(catalog);
            }
        } else {
            adapter.updateSelection(index, false);
        }
    }
}
