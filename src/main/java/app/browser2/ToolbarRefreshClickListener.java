/*
 * Handles toolbar clicks, with the constructor's kind choosing the action. Kind 0 logs a refresh
 * click and calls toggleReloadStop on the session's fragment; kind 1 logs a stop click and halts
 * the page load; every other kind only moves focus to the clicked view. Kinds 0 and 1 do nothing
 * beyond logging when BrowserSession.INSTANCE holds no fragment.
 */
package app.browser2;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import app.ads.ActivityLogger;
import analytics.Analytics;
import app.databinding.BrowserFragmentBinding;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.main.MenuFragment;

import android.view.View;

import java.util.Arrays;

public final class ToolbarRefreshClickListener implements View.OnClickListener {
    public final int kind;

    public ToolbarRefreshClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"refresh"}, 1)));
                BrowserSession browserSession = BrowserSession.INSTANCE;
                BrowserFragment browserFragment = browserSession.fragment;
                if (browserFragment != null) {
                    browserFragment.toggleReloadStop();
                    return;
                }
                return;
            case 1:
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                Analytics.INSTANCE.logEvent(String.format("h5backpage_%s_click", Arrays.copyOf(new Object[]{"stoprefresh"}, 1)));
                BrowserSession browserSession2 = BrowserSession.INSTANCE;
                BrowserFragment browserFragment2 = browserSession2.fragment;
                if (browserFragment2 != null) {
                    // Stopping takes three steps in this order: isLoading is cleared,
                    // desktopModeCallback (if set) receives false, and only then the WebView stops
                    // loading. The binding must be non-null or checkNotNull throws.
                    browserFragment2.isLoading = false;
                    Function1 listener = browserFragment2.desktopModeCallback;
                    if (listener != null) {
                        listener.invoke(Boolean.FALSE);
                    }
                    ViewBinding viewBinding = browserFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((BrowserFragmentBinding) viewBinding).webView.stopLoading();
                    return;
                }
                return;
            case 2:
                int focusIndex = MenuFragment.focusIndex;
                // Kind 2 ends up the same as the default branch, requesting focus for the clicked
                // view.
                view.requestFocus();
                return;
            default:
                view.requestFocus();
                return;
        }
    }
}
