/*
 * Holds the ad screen's views for code that reads them under several names: each alias points at
 * the same view, so volumeButton and playButton are one ImageView, and clickArea and surfaceView
 * are one SurfaceView. A listener set through one name therefore replaces a listener set through
 * its alias, and getRoot returns the ConstraintLayout given at construction.
 */
package app.views;
import androidx.viewbinding.ViewBinding;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The in-app SDK's ad screen (activity_ad_play): the video's surface (clicking it opens the ad),
 * the volume button (also playButton) and the close text. commonbinding.AdPlayBinding builds it.
 */
public class AdPlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView playButton;
    public final ImageView volumeButton;
    public final TextView closeButton;
    public final SurfaceView surfaceView;
    public final SurfaceView clickArea;

    public AdPlayBinding(ConstraintLayout root, ImageView playButton, TextView closeButton, SurfaceView surfaceView) {
        this.root = root;
        this.playButton = this.volumeButton = playButton;
        this.closeButton = closeButton;
        this.surfaceView = this.clickArea = surfaceView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
