/*
 * UI work for a VideoPlayActivity, selected by an action code. Code 0 hides the controller view if
 * it is visible. Code 1 is a status refresh: it sets the seek bar to the seconds elapsed since the
 * current program's start, labels the video's resolution, and shows or hides the controller
 * depending on how long ago the user last interacted. Any other code unmutes the video view and
 * starts playback. Every branch reads activity.binding and fails in checkNotNull if it is null, so
 * these runs must happen while the views exist.
 */
package app.tv;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.browser.model.Programs;
import app.databinding.VideoPlayBinding;

import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayRunnable implements Runnable {
    public final int action;

    public final VideoPlayActivity activity;

    public VideoPlayRunnable(VideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoPlayActivity activity = this.activity;
        switch (action){
            case 0:
                int defaultIndex = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                View controller = ((VideoPlayBinding) binding).controller;
                Intrinsics.checkNotNullExpressionValue(controller, "controller");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                if (controller.getVisibility() == 0){
                    ViewBinding binding2 = activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((VideoPlayBinding) binding2).controller.setVisibility(8);
                }
                break;
            case 1:
                int defaultIndex2 = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With no program loaded the seek bar keeps its previous progress.
                if (activity.getViewModel().programData.getValue() != null){
                    ViewBinding binding3 = activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    VideoPlayBinding binding4 = (VideoPlayBinding) binding3;
                    // currentTimeMillis divided by 1000 gives Unix seconds, so startTime is taken
                    // as seconds; for example now 1,000,600 s and start 1,000,000 s give progress
                    // 600. The long difference is cast to int.
                    int progress = (int) ((System.currentTimeMillis() / (long) 1000) - ((Programs) activity.getViewModel().programData.getValue()).startTime);
                    binding4.seekBar.setProgress(progress);
                }
                ViewBinding binding5 = activity.binding;
                Intrinsics.checkNotNull(binding5);
                int videoWidth = ((VideoPlayBinding) binding5).videoView.getVideoWidth();
                ViewBinding binding6 = activity.binding;
                Intrinsics.checkNotNull(binding6);
                int videoHeight = ((VideoPlayBinding) binding6).videoView.getVideoHeight();
                // The resolution label follows the shorter side of the video.
                if (videoHeight < videoWidth){
                    videoWidth = videoHeight;
                }
                ViewBinding binding7 = activity.binding;
                Intrinsics.checkNotNull(binding7);
                VideoPlayBinding binding8 = (VideoPlayBinding) binding7;
                // Thresholds apply to the short side: a 1920x1080 video gives 1080 and "1080p",
                // 1280x720 gives "720p", and anything under 240, including a size of 0, shows
                // blank spaces.
                String str = videoWidth >= 4320 ?
                        "8K" :
                        videoWidth >= 2160 ?
                                "4K" :
                                videoWidth >= 1440 ?
                                        "2K" :
                                        videoWidth >= 1080 ?
                                                "1080p" :
                                                videoWidth >= 720 ?
                                                        "720p" :
                                                        videoWidth >= 480 ?
                                                                "480p" :
                                                                videoWidth >= 360 ?
                                                                        "360p" :
                                                                        videoWidth >= 240 ?
                                                                                "240p" :
                                                                                "    ";
                binding8.resolutionText.setText(str);
                // If 8000 ms or more have passed since lastInteractionTime the controller is
                // hidden; otherwise it is made visible again if it was not. For example a click 3
                // s ago keeps it shown, one 9 s ago hides it.
                if (System.currentTimeMillis() - activity.lastInteractionTime >= 8000) activity.hideController();
                else{
                    ViewBinding binding9 = activity.binding;
                    Intrinsics.checkNotNull(binding9);
                    View controller2 = ((VideoPlayBinding) binding9).controller;
                    Intrinsics.checkNotNullExpressionValue(controller2, "controller");
                    if (controller2.getVisibility() != 0){
                        ViewBinding binding20 = activity.binding;
                        Intrinsics.checkNotNull(binding20);
                        ((VideoPlayBinding) binding20).controller.setVisibility(0);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultIndex3 = VideoPlayActivity.DEFAULT_INDEX;
                ViewBinding binding10 = activity.binding;
                Intrinsics.checkNotNull(binding10);
                ((VideoPlayBinding) binding10).videoView.setMuted(false);
                activity.startPlayback();
        }
    }
}
