/*
 * Handles clicks on four home-screen shortcuts picked by kind: history (0), bookmarks (1), mobile
 * (2) and casting (any other value). Each click logs its own analytics event first and then opens
 * its screen from the fragment's context. requireContext() throws IllegalStateException if the
 * fragment is no longer attached when the click arrives.
 */
package home;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.Analytics;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import com.torvovel.tv.aibrowser.ui.other.MobileActivity;

public final class HomeShortcutClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select history, bookmarks and mobile; every other value opens the cast page.
     */
    public final int kind;
    public final MainFragment fragment;

    public HomeShortcutClickListener(MainFragment mainFragment, int which) {
        this.kind = which;
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Analytics.instance.logEvent("home_history_click");
                HistoryActivity.FEATURE_CONFIG.start(mainFragment.requireContext());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Analytics.instance.logEvent("home_bookmark_click");
                Context context = mainFragment.requireContext();
                // Bookmarks start with a plain explicit Intent on the fragment's context, unlike the
                // other shortcuts.
                context.startActivity(new Intent(context, BookmarkActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Analytics.instance.logEvent("home_mobile_click");
                MobileActivity.FEATURE_CONFIG.start(mainFragment.requireContext());
                return;
            default:
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Analytics.instance.logEvent("home_cast_click");
                // The cast page is opened as a URL in the in-app browser rather than as its own
                // activity.
                BrowserActivity.Companion.openUrl(mainFragment.requireContext(), "http://www.cast-page.example/mirrcast.html?id=1&type=h5");
                return;
        }
    }
}
