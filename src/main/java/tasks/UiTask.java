package tasks;
import android.app.Activity;
import android.widget.Toast;

import adshow.AdShowListener;
import ads.video.AdVideoController;

/**
 * A video ad's step on the UI thread: 25 shows the loaded ad (target) over the activity for the
 * ad flow (SHOWN); 26 shows the debug message (target the activity).
 */
public final class UiTask implements Runnable {
    /** What a video ad is shown for: the ad flow of AdServiceProvider.playVideoAd. */
    public static final AdShowListener SHOWN = new AdShowListener() {
    };

    public final Object target;
    public final int kind;
    public final Object arg;

    public UiTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((AdVideoController) target).show((Activity) arg, SHOWN);
        } else {
            Toast.makeText((Activity) target, String.valueOf(arg), Toast.LENGTH_SHORT).show();
        }
    }
}
