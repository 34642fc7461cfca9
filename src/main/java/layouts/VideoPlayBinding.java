/*
 * Subclasses app.databinding.VideoPlayBinding and adds no fields or behaviour; its constructor
 * hands every view straight to the superclass constructor.
 */
package layouts;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.core.exoplayer.ExoPlayerView;

/** The live-TV screen's binding as VideoPlayActivity makes it (app.databinding.VideoPlayBinding is the one class). */
public final class VideoPlayBinding extends app.databinding.VideoPlayBinding {
    public VideoPlayBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView channelLogo, Group controller,
                            View controllerPanel, TextView channelTitle, ProgressBar loadingBar, AppCompatImageView ivFullScreen,
                            ExoPlayerView player, AppCompatImageView tvClarity, TextView infoText, ImageView programsEmpty,
                            RecyclerView programsRecycler, TextView programsTitle, ProgressBar programsLoading,
                            LinearLayout qualityGroup, RecyclerView qualityRecycler, TextView tvFavorite, TextView statusText) {
        // The nineteen views go on in this exact order. Several share a type: three
        // AppCompatImageViews, two ProgressBars, two RecyclerViews and five TextViews. A swapped
        // pair would therefore still compile but bind the wrong view.
        super(root, adContainer, channelLogo, controller, controllerPanel, channelTitle, loadingBar, ivFullScreen, player,
                tvClarity, infoText, programsEmpty, programsRecycler, programsTitle, programsLoading, qualityGroup,
                qualityRecycler, tvFavorite, statusText);
    }
}
