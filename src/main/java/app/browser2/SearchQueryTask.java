/*
 * Deferred task that sends a text to the session's current page fragment and returns Unit. Kind 0
 * loads the text as given, and any other kind loads it as an encoded web search. Nothing happens
 * when BrowserSession.INSTANCE has no fragment.
 */
package app.browser2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import app.ads.ActivityLogger;
import app.databinding.BrowserFragmentBinding;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import kotlin.Unit;

public final class SearchQueryTask implements Function0 {
    public final int kind;
    public final String query;

    public SearchQueryTask(String keyword, int kind) {
        this.kind = kind;
        this.query = keyword;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ActivityLogger activityLogger = BrowserActivity.Companion;
                BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
                if (fragment != null) {
                    {
                        // The text goes to the fragment's own loadUrl unchanged, with no null
                        // check in this branch.
                        fragment.loadUrl(this.query);
                    }
                }
                return unit;
            default:
                ActivityLogger activityLogger2 = BrowserActivity.Companion;
                BrowserFragment fragment2 = BrowserSession.INSTANCE.fragment;
                if (fragment2 != null) {
                    {
                        String keyword = this.query;
                        // The keyword must be non-null or this throws. Example: Uri.encode turns
                        // "tv shows" into "tv%20shows", which is appended to the fixed search
                        // prefix.
                        Intrinsics.checkNotNullParameter(keyword, "keyWord");
                        // The search needs a fragment that is attached and has a view, since the
                        // WebView lives in its binding; otherwise only an error is logged and the
                        // query is dropped.
                        if (fragment2.isAdded() && fragment2.getView() != null) {
                            ViewBinding viewBinding = fragment2.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            ((BrowserFragmentBinding) viewBinding).webView.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(keyword)));
                        } else {
                            Log.e("BrowserFragment", "Fragment is not ready for web search");
                        }
                    }
                }
                return unit;
        }
    }
}
