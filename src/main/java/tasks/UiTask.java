/*
 * Runs one of three steps chosen by kind, with target and arg typed per kind. Kind 25 casts target
 * to AdVideoController and arg to the Activity. Kind 27 casts target to NetworkFetcher and arg to
 * the request string. Any other kind shows arg's text as a short Toast on the target Activity.
 */
package tasks;
import android.app.Activity;
import android.widget.Toast;

import adshow.AdShowListener;
import ads.video.AdVideoController;
import app.config.NetworkFetcher;
import app.config.ParseResult;
import app.model.ErrorType;

/**
 * A video ad's step, picked by kind (also named app.task.UiTask): 25 shows the loaded ad (target) over
 * the activity for the ad flow (SHOWN) and 26 the debug message (target the activity), on the UI thread;
 * 27, on the SDK loader's thread, fetches an ad response and delivers it, or its failure, to the dispatcher.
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
        } else if (kind == 27) {
            NetworkFetcher fetcher = (NetworkFetcher) target;
            app.config.Response response;
            // Any Throwable from fetch, even an Error, becomes a response, so the dispatcher hears
            // back once either way.
            try {
                response = fetcher.fetch((String) arg);
            } catch (Throwable error) {
                // The fetcher's own errorResult is overwritten, not copied: its status becomes
                // NETWORK_ERROR and its message the error's toString.
                ParseResult failed = (ParseResult) fetcher.errorResult;
                failed.status = ErrorType.NETWORK_ERROR;
                failed.message = String.valueOf(error);
                response = failed;
            }
            fetcher.dispatcher.deliver(response);
        } else {
            // Every kind other than 25 and 27 lands here, so an unexpected kind also shows a
            // toast.
            Toast.makeText((Activity) target, String.valueOf(arg), Toast.LENGTH_SHORT).show();
        }
    }
}
