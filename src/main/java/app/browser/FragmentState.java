/*
 * Keeps no state of its own: each getCurrent call reads BrowserSession anew, so the answer follows
 * tab switches.
 */
package app.browser;
import androidx.fragment.app.Fragment;

import app.browser2.BrowserSession;

/** The browser's shown tab, as the tab switch reads it (current: BrowserSession's fragment). */
public final class FragmentState {
    public static final FragmentState instance = new FragmentState();

    public Fragment getCurrent() {
        // Returns whatever BrowserSession holds, null included.
        return BrowserSession.INSTANCE.fragment;
    }
}
