/*
 * Handles clicks on the browser's navigation popup, with the constructor's kind choosing one
 * action per listener instance. Each action first logs an analytics event named after the action.
 * It then acts through the owning BrowserActivity, or through the page fragment held in the shared
 * BrowserSession.INSTANCE singleton, which may be null. Exit and home dismiss the popup, look up
 * the current page URL and pass it with the activity's ad container to
 * AdServiceProvider.playVideoAd, along with an AppExitTask built with 0 or 1. Back and forward
 * move the fragment's WebView through its history and then refresh the activity's navigation
 * buttons.
 */
package app.browser2;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import ads.video2.AdManager;
import app.ads.ActivityLogger;
import app.ads.AdServiceProvider;
import analytics.Analytics;
import base.BaseFragment;
import app.browser.model.BrowserInfo;
import app.databinding.BrowserBinding;
import app.databinding.BrowserFragmentBinding;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;

import java.util.Arrays;

public final class BrowserNavClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 history, 1 window, 2 exit, 3 home, 4 bookmark, 5 backward,
     * and any other value forward.
     */
    public final int kind;
    /**
     * Activity whose popup, binding and navigation methods the branches use; each branch checks
     * that it is not null and throws before doing anything if it is.
     */
    public final BrowserActivity owner;

    public BrowserNavClickListener(BrowserActivity browserActivity, int kind) {
        this.kind = kind;
        this.owner = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        // Used when the current page has no URL of its own.
        String exitUrl = "https://www.google.com";
        switch (this.kind) {
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The format puts the one-element array into the pattern, so this logs
                // "h5backpage_history_click"; the other branches differ only in the word.
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"history"}, 1)));
                HistoryActivity.Companion.open(this.owner);
                return;
            case 1:
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"window"}, 1)));
                this.owner.closeWindow();
                this.owner.getPopupWindow().dismiss();
                return;
            case 2:
                ActivityLogger activityLogger3 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"exit"}, 1)));
                this.owner.getPopupWindow().dismiss();
                AdServiceProvider adServiceProvider = AdManager.Companion;
                // The container comes from the BrowserBinding that owner.binding returns, and it
                // is checked non-null before it is passed to playVideoAd.
                FrameLayout adContainer = ((BrowserBinding) this.owner.binding.getValue()).adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
                // The page URL replaces the default only when the session has a fragment, that
                // fragment has browserInfo, and the info has a non-null url; a missing link at any
                // step keeps the default.
                BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
                if (fragment != null) {
                    BrowserInfo pageInfo = fragment.browserInfo;
                    if (pageInfo != null) {
                        String pageUrl = pageInfo.url;
                        if (pageUrl != null) {
                            exitUrl = pageUrl;
                        }
                    }
                }
                // AppExitTask gets 0 here and 1 in the home branch; apart from the logged word,
                // that number is the only difference between the two branches.
                AdServiceProvider.playVideoAd(this.owner, exitUrl, adContainer, new AppExitTask(this.owner, 0), false);
                return;
            case 3:
                ActivityLogger activityLogger4 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"home"}, 1)));
                this.owner.getPopupWindow().dismiss();
                AdServiceProvider adServiceProvider2 = AdManager.Companion;
                FrameLayout adContainer2 = ((BrowserBinding) this.owner.binding.getValue()).adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer2, "adContainer");
                BrowserFragment fragment4 = BrowserSession.INSTANCE.fragment;
                if (fragment4 != null) {
                    BrowserInfo pageInfo2 = fragment4.browserInfo;
                    if (pageInfo2 != null) {
                        String pageUrl2 = pageInfo2.url;
                        if (pageUrl2 != null) {
                            exitUrl = pageUrl2;
                        }
                    }
                }
                AdServiceProvider.playVideoAd(this.owner, exitUrl, adContainer2, new AppExitTask(this.owner, 1), false);
                return;
            case 4:
                ActivityLogger activityLogger5 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"bookmark"}, 1)));
                // Bookmarking is left entirely to the activity, and unlike window, exit and home,
                // this branch does not dismiss the popup.
                this.owner.toggleBookmark();
                return;
            case 5:
                ActivityLogger activityLogger6 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"backward"}, 1)));
                BaseFragment fragment2 = BrowserSession.INSTANCE.fragment;
                if (fragment2 != null) {
                    {
                        ViewBinding viewBinding = fragment2.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        // canGoBack is checked first, so goBack is only called when there is
                        // history; the binding must be non-null or checkNotNull throws.
                        if (((BrowserFragmentBinding) viewBinding).webView.canGoBack()) {
                            ViewBinding viewBinding2 = fragment2.binding;
                            Intrinsics.checkNotNull(viewBinding2);
                            ((BrowserFragmentBinding) viewBinding2).webView.goBack();
                        }
                    }
                }
                // Runs even when there is no fragment or no history, so the buttons are refreshed
                // on every backward click.
                this.owner.updateNavButtons();
                return;
            // Any kind outside 0 to 5 lands here, for example 6 or -1, and acts as forward.
            default:
                ActivityLogger activityLogger7 = BrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"forward"}, 1)));
                BaseFragment fragment3 = BrowserSession.INSTANCE.fragment;
                if (fragment3 != null) {
                    {
                        ViewBinding viewBinding3 = fragment3.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        if (((BrowserFragmentBinding) viewBinding3).webView.canGoForward()) {
                            ViewBinding viewBinding4 = fragment3.binding;
                            Intrinsics.checkNotNull(viewBinding4);
                            ((BrowserFragmentBinding) viewBinding4).webView.goForward();
                        }
                    }
                }
                // As with backward, the buttons are refreshed whether or not the WebView moved.
                this.owner.updateNavButtons();
                return;
        }
    }
}
