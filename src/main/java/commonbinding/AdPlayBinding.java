/*
 * Adds no fields or behaviour; the constructor forwards the root layout, the play and close views
 * and the SurfaceView to the parent binding unchanged.
 */
package commonbinding;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The SDK ad screen's binding as AdPlayActivity makes it (app.views.AdPlayBinding is the one class). */
public final class AdPlayBinding extends app.views.AdPlayBinding {
    public AdPlayBinding(ConstraintLayout root, ImageView playButton, TextView closeButton, SurfaceView surfaceView) {
        super(root, playButton, closeButton, surfaceView);
    }
}
