/*
 * Holds the consent screen's views as they are passed to the constructor, with getRoot returning
 * the outer layout.
 */
package gdpr;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The consent screen (activity_gdpr): the accept (purchase) button, the settings text (its
 * authorization link, also read as actionText) and the close text. commonbinding.GdprBinding builds it.
 */
public class GdprBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout acceptButton;
    public final TextView settingsButton;
    public final TextView actionText;
    public final TextView closeButton;

    public GdprBinding(LinearLayout root, LinearLayout acceptButton, TextView settingsButton, TextView closeButton) {
        this.root = root;
        this.acceptButton = acceptButton;
        // The chained assignment points both fields at one TextView, so a change made through
        // actionText or settingsButton shows on the same view.
        this.settingsButton = this.actionText = settingsButton;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
