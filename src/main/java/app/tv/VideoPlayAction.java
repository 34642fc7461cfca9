/*
 * ActionCallback bound to a VideoPlayActivity whose run depends on the action code: 0 posts a
 * VideoPlayRunnable with code 2 to the UI thread, which unmutes the player and starts playback;
 * any other code finishes the activity.
 */
package app.tv;

import ads.video2.ActionCallback;

import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

public final class VideoPlayAction implements ActionCallback {
    public final int action;

    public final VideoPlayActivity activity;

    public VideoPlayAction(VideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoPlayActivity activity = this.activity;
        switch (action){
            case 0:
                activity.runOnUiThread(new VideoPlayRunnable(activity, 2));
                break;
            default:
                activity.finish();
        }
    }
}
