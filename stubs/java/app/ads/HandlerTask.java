// Stand-in for the in-app video-ad SDK (not served; its strings hidden): delivers a fetch's response (kind 22) to the owners waiting on the holder.
package app.ads;
import app.config.Response;
import app.media.CacheManager;
import handlers.HandlerHolder;

public final class HandlerTask implements Runnable {
    public final HandlerHolder holder;
    public final int kind;
    public final Response response;

    public HandlerTask(HandlerHolder holder, int kind, Response response) {
        this.holder = holder;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public void run() {
        for (Object owner : holder.callbacks.toArray()) {
            ((CacheManager) owner).handleResponse(response);
        }
        holder.callbacks.clear();
    }
}
