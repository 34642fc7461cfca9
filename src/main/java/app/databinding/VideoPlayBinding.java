/*
 * Holds the live-TV screen's views and gives some of them more than one field name, so code
 * written against any of those names reaches the same view. Most views are passed into the
 * constructor. The start and end time labels are the exception: the constructor looks them up
 * inside root by id. Because the aliased fields share one view, a change made through one name,
 * such as hiding or setting progress, shows up for every other name.
 */
package app.databinding;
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
import com.torvovel.tv.aibrowser.R;

import bindings.ScreenBinding;

/**
 * The live-TV screen (activity_video_play), under every name its code reads: the player
 * (player, playerView, videoView), the controller with the channel's logo and title and the
 * programme on air (its times, title, description and progress, seekBar and programProgress), the
 * resolution label, the loading bar, the programme and quality lists and the ad container.
 * layouts.VideoPlayBinding builds it.
 */
public class VideoPlayBinding implements ScreenBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView channelLogo;
    public final Group controller;
    public final View controllerPanel;
    public final TextView channelTitle;
    public final ProgressBar loadingBar;
    public final ProgressBar loadingView;
    public final AppCompatImageView ivFullScreen;
    public final ExoPlayerView player;
    public final ExoPlayerView playerView;
    public final ExoPlayerView videoView;
    public final AppCompatImageView tvClarity;
    public final TextView infoText;
    public final TextView tvProgramDesc;
    public final ImageView programsEmpty;
    public final RecyclerView programsRecycler;
    public final TextView programsTitle;
    public final TextView tvProgramTitle;
    public final ProgressBar programsLoading;
    public final ProgressBar programProgress;
    public final ProgressBar seekBar;
    public final LinearLayout qualityGroup;
    public final RecyclerView qualityRecycler;
    public final TextView tvFavorite;
    public final TextView statusText;
    public final TextView resolutionText;
    public final TextView tvStartTime;
    public final TextView tvEndTime;

    public VideoPlayBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView channelLogo, Group controller,
                            View controllerPanel, TextView channelTitle, ProgressBar loadingBar, AppCompatImageView ivFullScreen,
                            ExoPlayerView player, AppCompatImageView tvClarity, TextView infoText, ImageView programsEmpty,
                            RecyclerView programsRecycler, TextView programsTitle, ProgressBar programsLoading,
                            LinearLayout qualityGroup, RecyclerView qualityRecycler, TextView tvFavorite, TextView statusText) {
        this.root = root;
        this.adContainer = adContainer;
        this.channelLogo = channelLogo;
        this.controller = controller;
        this.controllerPanel = controllerPanel;
        this.channelTitle = channelTitle;
        // loadingBar and loadingView are one ProgressBar, so hiding it under either name hides it
        // for code that uses the other.
        this.loadingBar = this.loadingView = loadingBar;
        this.ivFullScreen = ivFullScreen;
        // All three player fields point at the same ExoPlayerView, so releasing or swapping it
        // through one name affects every reader.
        this.player = this.playerView = this.videoView = player;
        this.tvClarity = tvClarity;
        // The info text and the programme description are one TextView, so the last text written
        // through either name wins.
        this.infoText = this.tvProgramDesc = infoText;
        this.programsEmpty = programsEmpty;
        this.programsRecycler = programsRecycler;
        this.programsTitle = this.tvProgramTitle = programsTitle;
        // seekBar, programProgress and programsLoading share a single bar, so programme progress
        // and the programme list's loading state both drive the same view.
        this.programsLoading = this.programProgress = this.seekBar = programsLoading;
        this.qualityGroup = qualityGroup;
        this.qualityRecycler = qualityRecycler;
        this.tvFavorite = tvFavorite;
        // The status text and the resolution label are one TextView.
        this.statusText = this.resolutionText = statusText;
        // These two labels are found by id rather than passed in; if the layout lacks either one,
        // findViewById returns null and that field stays null.
        this.tvStartTime = root.findViewById(R.id.tv_start_time);
        this.tvEndTime = root.findViewById(R.id.tv_end_time);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
