/*
 * Runs one load for CacheManager.load. It creates a ResultDispatcher for the fetcher, URL and
 * handler holder, adds the manager to the holder's callback list, then queues a UiTask for the URL
 * on the fetcher's executor. A null manager throws IllegalArgumentException after the dispatcher
 * is created but before anything is registered or queued.
 */
package app.media;

import app.config.NetworkFetcher;
import app.config.ResultDispatcher;
import app.handler.HandlerHolder;
import tasks.UiTask;
import app.util.PermissionUtils;

import java.util.List;

public final class LoadItemTask extends compat.CompatHelper {

    public final CacheManager callbacksOwner;
    public final NetworkFetcher loader;
    public final String path;
    public final HandlerHolder callbacks;

    public LoadItemTask(CacheManager owner, NetworkFetcher loader, String path, HandlerHolder callbacks) {
        this.callbacksOwner = owner;
        this.loader = loader;
        this.path = path;
        this.callbacks = callbacks;
    }

    @Override
    public final Object execute() {
        NetworkFetcher fetcher = this.loader;
        String url = this.path;
        HandlerHolder holder = this.callbacks;
        new ResultDispatcher(fetcher, url, holder);
        CacheManager owner = this.callbacksOwner;
        if (owner == null) {
            throw new IllegalArgumentException(PermissionUtils.decode(new byte[]{}, "",
                    new byte[]{}, new byte[]{},
                    new byte[]{}));
        }
        ((List) holder.callbacks).add(owner);
        UiTask task = new UiTask(fetcher, 27, url);
        fetcher.executor.execute(task);
        return null;
    }
}
