/*
 * Holds the toolbar popup's views so its code can wire each button without lookups. The domain
 * text shows the current page's domain, and every other field is a button in the popup.
 * RemoteControl clicks reloadButton when the phone sends "refresh", so that button's click handler
 * serves both the toolbar and the remote.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The browser's toolbar popup (popup_toolbar, also named h6.ToolbarBinding): its buttons and the page's domain. */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView bookmarkButton;
    public final TextView domainText;
    public final ImageView exitButton;
    public final ImageView forwardButton;
    public final ImageView goBackButton;
    public final ImageView historyButton;
    public final ImageView homeButton;
    public final ImageView mouseButton;
    public final ImageView reloadButton;
    public final ImageView stopButton;
    public final ImageView uaButton;
    public final ImageView windowButton;

    /**
     * After root, the parameters run in alphabetical order of the field names. Two ImageViews
     * passed in swapped order would still compile but would wire the wrong buttons, so every
     * caller must keep this exact order.
     */
    public ToolbarBinding(LinearLayout root, ImageView bookmarkButton, TextView domainText, ImageView exitButton,
                          ImageView forwardButton, ImageView goBackButton, ImageView historyButton, ImageView homeButton,
                          ImageView mouseButton, ImageView reloadButton, ImageView stopButton, ImageView uaButton,
                          ImageView windowButton) {
        this.root = root;
        this.bookmarkButton = bookmarkButton;
        this.domainText = domainText;
        this.exitButton = exitButton;
        this.forwardButton = forwardButton;
        this.goBackButton = goBackButton;
        this.historyButton = historyButton;
        this.homeButton = homeButton;
        this.mouseButton = mouseButton;
        this.reloadButton = reloadButton;
        this.stopButton = stopButton;
        this.uaButton = uaButton;
        this.windowButton = windowButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
