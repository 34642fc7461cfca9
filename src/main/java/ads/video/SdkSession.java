/*
 * Per-manager session state. The application context is taken once from the manager's context, so
 * the session holds no activity, and inProgress starts false until a request sets it.
 */
package ads.video;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import adcontent.AdContent;
import app.loaders.AdTokenLoader;

/**
 * An SdkAdManager's session with the in-app ad SDK: the app context, its ad-token loader, whether
 * an ad request is under way, and the ad it is showing (content).
 */
public final class SdkSession {
    public final SdkAdManager manager;
    public final Context appContext;
    public AdTokenLoader loader;
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    public AdContent content;

    public SdkSession(SdkAdManager manager) {
        this.manager = manager;
        // manager.context must already be set when a session is made, or this throws.
        this.appContext = manager.context.getApplicationContext();
    }
}
