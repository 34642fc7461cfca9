// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a holder of the main-thread handler its results are posted on and the owners they go to (app.handler.HandlerHolder is one).
package handlers;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> callbacks = new ArrayList<>();
}
