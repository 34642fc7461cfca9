/*
 * Forwards the root, the accept button, the settings text and the close text to the parent binding
 * unchanged, adding nothing of its own.
 */
package commonbinding;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The consent screen's binding as GdprBreakActivity makes it (gdpr.GdprBinding is the one class). */
public final class GdprBinding extends gdpr.GdprBinding {
    public GdprBinding(LinearLayout root, LinearLayout acceptButton, TextView settingsButton, TextView closeButton) {
        super(root, acceptButton, settingsButton, closeButton);
    }
}
