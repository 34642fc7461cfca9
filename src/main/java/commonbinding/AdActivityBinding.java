/*
 * Holds the views of the ad screen layout as final fields that the constructor sets once, so
 * whoever inflates activity_ad must pass every view. getRoot hands the outer FrameLayout to
 * ViewBinding users.
 */
package commonbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

/**
 * The ad screens' layout (activity_ad): the primary (purchase) and secondary (close) buttons, the title, the play/pause
 * icon, and the container and VideoView of an IMA ad.
 */
public final class AdActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout primaryButton;
    public final ImageView playIcon;
    public final TextView secondaryButton;
    public final TextView titleText;
    public final RelativeLayout videoContainer;
    public final VideoView videoView;

    /**
     * There are no null checks: a missing view is stored as null and fails only when a caller uses
     * that field.
     */
    public AdActivityBinding(FrameLayout root, LinearLayout primaryButton, ImageView playIcon, TextView secondaryButton,
                             TextView titleText, RelativeLayout videoContainer, VideoView videoView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.playIcon = playIcon;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
