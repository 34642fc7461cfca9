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
 * The ad screens' layout (activity_ad; also databinding.AdActivityBinding, whose code reads the
 * views as b to g): the primary (purchase) and secondary (close) buttons, the title, the play/pause
 * icon, and the container and VideoView of an IMA ad.
 */
public final class AdActivityBinding implements binding.ViewBinding {
    public final FrameLayout root;
    public final LinearLayout primaryButton;
    public final ImageView playIcon;
    public final TextView secondaryButton;
    public final TextView titleText;
    public final RelativeLayout videoContainer;
    public final VideoView videoView;

    public final LinearLayout b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final RelativeLayout f;
    public final VideoView g;

    public AdActivityBinding(FrameLayout root, LinearLayout primaryButton, ImageView playIcon, TextView secondaryButton,
                             TextView titleText, RelativeLayout videoContainer, VideoView videoView) {
        this.root = root;
        this.primaryButton = b = primaryButton;
        this.playIcon = c = playIcon;
        this.secondaryButton = d = secondaryButton;
        this.titleText = e = titleText;
        this.videoContainer = f = videoContainer;
        this.videoView = g = videoView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
