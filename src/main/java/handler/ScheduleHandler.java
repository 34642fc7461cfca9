/*
 * Runs on the looper it is given. Each 8080 message posts a VideoPlayRunnable with index 1 to the
 * activity's UI thread and queues the next 8080 one second later, so a single message starts a
 * repeating one-second loop.
 */
package handler;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import app.tv.VideoPlayRunnable;

/**
 * The live-TV screen's clock (kind 4): message 8080 runs the controller's tick (programme progress,
 * resolution, auto-hide) and comes again a second later, until the screen removes it.
 */
public final class ScheduleHandler extends Handler {
    public final VideoPlayActivity activity;
    public final int kind;

    public ScheduleHandler(VideoPlayActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes fall through unhandled and do not start or extend the loop.
        if (msg.what == 8080) {
            activity.runOnUiThread(new VideoPlayRunnable(activity, 1));
            sendEmptyMessageDelayed(8080, 1000L);
        }
    }
}
