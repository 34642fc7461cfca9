// Stand-in for the in-app video-ad SDK (not served; its strings hidden): makes an ad token for a unit and type (kind 1 the request token, 0 its second), keeps it and hands it to the callback.
package app.adsdk;
import android.content.Context;

import app.loaders.AdTokenLoader;

public final class TokenTask implements Runnable {
    public final AdTokenLoader loader;
    public final Context context;
    public final String unit;
    public final String type;
    public final Object callback;
    public final int kind;

    public TokenTask(AdTokenLoader loader, Context context, String unit, String type, Object callback, int kind) {
        this.loader = loader;
        this.context = context;
        this.unit = unit;
        this.type = type;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        String token = Integer.toHexString((context.getPackageName() + unit + type + loader.nonPersonalized).hashCode());
        if (kind == 1) {
            loader.cachedValue = token;
            loader.hasCached = true;
            ((app.listeners.TokenCallback) callback).onResult(token);
        } else {
            ((app.handlers.SwitchCallback) callback).onResult(token);
        }
    }
}
