/*
 * Launches BrowserActivity with a text and a kind code, or launches the history screen. open,
 * openUrl and openSearch differ only in the kind constant they pass. The no-argument open and
 * start(Context) both go to history.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;

/**
 * The companion that several screens share (one class serves them all): the server's logger, whose calls were
 * stripped from the build; BrowserActivity's companion (BrowserActivity.Companion: open a url, a url
 * typed or cast, or a search, each in a new tab of the browser); and the history screen's launcher
 * (HistoryActivity.FEATURE_CONFIG).
 */
public final class ActivityLogger {
    public static ActivityLogger instance;
    public int kind;

    public ActivityLogger() {
    }

    /**
     * Stores kind; the no-argument constructor leaves it 0.
     */
    public ActivityLogger(int kind, int tag) {
        this.kind = kind;
    }

    public void open(Context context, String url) {
        start(context, url, BrowserActivity.KIND_OPEN);
    }

    public void openUrl(Context context, String url) {
        start(context, url, BrowserActivity.KIND_URL);
    }

    public void openSearch(Context context, String keyWord) {
        start(context, keyWord, BrowserActivity.KIND_SEARCH);
    }

    /** An open browser comes to the front and takes the new tab. */
    private static void start(Context context, String text, int kind) {
        // Text and kind go in as extras under BrowserActivity's keys. The same text extra carries
        // a url or a search phrase, and only kind tells them apart.
        context.startActivity(new Intent(context, BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_TEXT, text)
                .putExtra(BrowserActivity.EXTRA_KIND, kind)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** Opens the history screen. */
    public void start(Context context) {
        // No extras and no flags, so the history screen starts as a plain new activity.
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    /**
     * open with no url opens the history screen, not the browser.
     */
    public void open(Context context) {
        start(context);
    }
}
