/*
 * Click listener for a VideoPlayActivity that picks its behaviour from the action code given at
 * construction. Code 0 switches the view model to the previous channel and code 1 to the next,
 * both stamping lastInteractionTime with the current time; any other code hides the controller and
 * shows the channel list.
 */
package app.tv;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final int action;

    public final VideoPlayActivity activity;

    public VideoPlayClickListener(VideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoPlayActivity activity = this.activity;
        switch (action){
            case 0:
                int defaultIndex = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().previousChannel();
                // Resetting the timestamp restarts the 8-second window after which
                // VideoPlayRunnable's code 1 hides the controller.
                activity.lastInteractionTime = System.currentTimeMillis();
                break;
            case 1:
                int defaultIndex2 = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().nextChannel();
                activity.lastInteractionTime = System.currentTimeMillis();
                break;
            default:
                int defaultIndex3 = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideController();
                activity.showChannelList();
        }
    }
}
