package app.ads;

import android.content.Context;
import android.content.Intent;

import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;

/**
 * The companion that several screens share (R8 merged them): the server's logger, whose calls were
 * stripped from the build, and the history screen's launcher (HistoryActivity.FEATURE_CONFIG).
 */
public final class ActivityLogger {
    public static ActivityLogger instance;
    public int kind;

    public ActivityLogger() {
    }

    public ActivityLogger(int kind, int tag) {
        this.kind = kind;
    }

    /** Opens the history screen. */
    public void start(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    public void open(Context context) {
        start(context);
    }
}
