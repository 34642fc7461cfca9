// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its ad-token loader: a token kept once made, and the executor it is made on.
package app.loaders;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdTokenLoader {
    public final Context context;
    public final boolean nonPersonalized;
    public boolean hasCached;
    public Object cachedValue;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AdTokenLoader(Context context, boolean nonPersonalized) {
        this.context = context;
        this.nonPersonalized = nonPersonalized;
    }
}
