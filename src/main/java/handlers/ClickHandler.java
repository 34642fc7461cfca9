/*
 * Handles a tile click in a home row. It reads the clicked BrowserItem from the row adapter by
 * position and logs a home_content_<name>_click event. For a live item it loads the channels for
 * the item and its catalog's cateId into the ChannelViewModel and then starts VideoPlayActivity;
 * otherwise it hands the url to BrowserActivity.
 */
package handlers;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import java.util.Arrays;

import adapter.BaseListAdapter;
import analytics.Analytics;
import app.browser.model.BrowserCatalog;
import app.browser.model.BrowserItem;
import app.menu.ContentAdapter;
import app.menu.RowAdapter;
import app.net.Provider;
import app.tv.ChannelViewModel;
import clicks.ItemClickListener;

/**
 * A home row's tile click (kind 8): a live channel opens the player with the channels of its
 * category, any other tile opens its page in the browser; an ad tile (no url) does nothing.
 */
public final class ClickHandler implements ItemClickListener {
    public final RowAdapter rowAdapter;
    public final ContentAdapter contentAdapter;
    public final BrowserCatalog catalog;
    public final int kind;

    public ClickHandler(RowAdapter rowAdapter, ContentAdapter contentAdapter, BrowserCatalog catalog, int kind) {
        this.rowAdapter = rowAdapter;
        this.contentAdapter = contentAdapter;
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, View view, int position) {
        // position indexes rowAdapter's data, not the adapter passed in.
        BrowserItem item = (BrowserItem) rowAdapter.data.get(position);
        // An empty url ends the click before any event is logged; url is expected to be non-null
        // here.
        if (item.url.isEmpty()) {
            return;
        }
        // Arrays.copyOf of a one-element array yields just that argument, so an item named News
        // logs home_content_News_click.
        Analytics.instance.logEvent(String.format("home_content_%s_click", Arrays.copyOf(new Object[]{item.name}, 1)));
        Context context = view.getContext();
        if (item.isLive) {
            ((ChannelViewModel) new Provider(5).invoke()).loadChannels(item, catalog.cateId);
            // The channel list is requested before the player starts.
            context.startActivity(new Intent(context, VideoPlayActivity.class));
            return;
        }
        BrowserActivity.Companion.open(context, item.url);
    }
}
