/*
 * Turns the home search box's editor action into a browser search: the trimmed text is logged as a
 * "home_search" event and handed to BrowserActivity's openSearch with the fragment's context.
 */
package handlers;
import android.view.KeyEvent;
import android.widget.TextView;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import analytics.Analytics;

/** The home search box's IME action: a non-blank text is searched in the browser. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainFragment fragment;

    public SearchEditorActionListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // An IME action with no KeyEvent passes this check, as does a key press.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            // the release of the Enter whose press has searched
            return true;
        }
        String text = view.getText().toString().trim();
        // Blank input returns false, so the IME's own handling of the action runs instead.
        if (text.isEmpty()) {
            return false;
        }
        Analytics.instance.logEventWithParam("home_search", "text", text);
        BrowserActivity.Companion.openSearch(fragment.requireContext(), text);
        return true;
    }
}
