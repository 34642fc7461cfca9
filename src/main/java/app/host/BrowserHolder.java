/*
 * Links a mouse cursor to the BrowserActivity it is drawn on.
 */
package app.host;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

/** The browser screen a mouse cursor belongs to. */
public final class BrowserHolder {
    public final BrowserActivity host;

    public BrowserHolder(BrowserActivity host) {
        this.host = host;
    }
}
