/*
 * Finishes a background media download started by CacheManager.handleResponse. On success it looks
 * up the cached file path for the ad's first item, makes it the manager's source and loader, and
 * dispatches an ad event. On failure, including when the download task could not be started, it
 * reports the failure and notifies the manager's listeners.
 */
package app.media;

import app.codec.StringCodec;
import app.config.EventReporter;
import app.logging.LogLevel;
import app.logging.Logger;
import app.diagnostics.LogEntry;
import app.response.AdHolder;
import app.tasks.RemoteConfig;
import player.session.JsonTypeAdapter;

public final class ResultHandler {
    public final CacheManager cacheManager;
    public final AdHolder response;

    public ResultHandler(CacheManager cacheManager, AdHolder response) {
        this.cacheManager = cacheManager;
        this.response = response;
    }

    public final void handleResult(boolean success) {
        CacheManager manager = this.cacheManager;
        if (success) {
            EventReporter.track(StringCodec.decode("", new byte[]{}));
            String logTag = StringCodec.decode("", new byte[]{});
            String logMessage = StringCodec.decode("", new byte[]{});
            LogLevel level = LogLevel.INFO;
            Logger.log(new LogEntry(logTag, logMessage, level));
            // The path is looked up again from the cache, so a file that is missing at this point
            // yields "" as the source path.
            String path = CacheManager.cachedFilePath(response);
            manager.source = new RemoteConfig(path, null);
            manager.loader = manager.source;
            manager.events.dispatchAdEvent(new JsonTypeAdapter(22));
            return;
        }
        EventReporter.track(StringCodec.decode("", new byte[]{}));
        manager.events.notifyListeners(new JsonTypeAdapter(23));
    }
}
