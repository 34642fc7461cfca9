package app.ads;

import android.content.Context;
import android.content.Intent;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

/**
 * The server's logger, its calls stripped from the build; the build merged BrowserActivity's
 * companion into it (BrowserActivity.Companion): open a url, a url typed or cast, or a search, each in
 * a new tab of the browser.
 */
public final class ActivityLogger {
    public static ActivityLogger instance;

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
        context.startActivity(new Intent(context, BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_TEXT, text)
                .putExtra(BrowserActivity.EXTRA_KIND, kind)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}
