/*
 * Loads an ad response and picks where its first media item plays from: in download mode from the
 * disk cache or a background download, otherwise straight from its URL. load clears busy and
 * starts a LoadItemTask whose fetcher is built around a ParseResult carrying the label.
 * handleResponse then stores the ad in session and request and the media location in source and
 * loader, and signals listeners through the shared events holder. ResultHandler finishes the
 * download path through the same fields and holder.
 */
package app.media;

import app.ads.AdEventListener;
import app.ads.AdEventType;
import app.ads.AdSource;
import admob.nativead.NativeAdRenderer;
import app.codec.StringCodec;
import app.config.AdServiceConstants;
import app.config.Config;
import app.config.ConfigConstants;
import app.config.ConfigHolder;
import app.config.ConfigInit;
import app.config.EventReporter;
import app.config.ExecutorHolder;
import app.config.FetchTask;
import app.config.MediaDownloadTask;
import app.config.HttpClient;
import app.config.HttpConnector;
import app.config.MediaItem;
import app.config.NetworkFetcher;
import app.config.ParseResult;
import app.config.Response;
import app.config.MediaCache;
import app.config.SdkFlags;
import app.config.SecurePrefs;
import app.config.StreamParser;
import app.config.Validator;
import app.event.AdEvent;
import app.handler.HandlerHolder;
import hashing.HashUtil;
import app.init.InitThread;
import app.logging.LogLevel;
import app.logging.Logger;
import app.model.CacheMode;
import app.model.ErrorType;
import http.HttpException;
import app.player.Player;
import app.diagnostics.LogEntry;
import app.response.AdHolder;
import app.dispatch.TaskRunnable;
import app.tasks.RemoteConfig;
import player.session.JsonTypeAdapter;
import app.storage.FileStore;
import app.support.SharedStateHolder;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheManager {

    public final Context context;
    public final HttpClient client;
    public final SharedStateHolder events;
    public AdHolder session;
    public final AtomicBoolean ready;
    /**
     * Set by handleResponse once a ParseResult arrives, so later responses are dropped until load
     * clears it again.
     */
    public final AtomicBoolean busy;
    /**
     * Incremented once at the start of each load call.
     */
    public final AtomicInteger counter;
    public final CacheMode mode;
    /**
     * Media location chosen for playback, either a cached file path or the item's remote URL;
     * MediaPrepareTask hands it to the player.
     */
    public RemoteConfig source;
    public FileStore store;
    /**
     * Read by MediaPrepareTask and cast to DefaultPlayer there.
     */
    public Player player;
    /** Its listener lists (errors and states, kept in events), the events under the name the player reads, and the poster of its errors. */
    public final app.media.SdkListeners listeners;
    /**
     * The same object as events, held under a second name.
     */
    public final Object callbacks;
    public final app.player.SdkEventPoster state;
    /** The ad (session) and its media source (source), under the names the ad screen reads. */
    public AdHolder request;
    public RemoteConfig loader;

    /**
     * Builds the shared events holder and the listener and poster views over it, then starts
     * background setup: an InitThread only when nothing is stored under the service name, config
     * init, and a TaskRunnable holding this manager. A non-empty tcString is written to secure
     * prefs only when it differs from the stored value. A null tcString throws
     * NullPointerException at the isEmpty call.
     */
    public CacheManager(Context context, CacheMode mode, String tcString) {
        HttpConnector connector = HttpConnector.getInstance(context);
        this.events = new SharedStateHolder(15);
        this.listeners = new app.media.SdkListeners(events.owner, events.data);
        this.callbacks = events;
        this.state = new app.player.SdkEventPoster(events, true);
        String logTag = Logger.tag;
        this.ready = new AtomicBoolean(false);
        this.busy = new AtomicBoolean(false);
        this.counter = new AtomicInteger(0);
        this.mode = mode;
        this.context = context;
        this.client = connector;
        int flags = SdkFlags.flags;
        if (TextUtils.isEmpty(SecurePrefs.getString(context, AdServiceConstants.serviceName))) {
            new InitThread(4, context).start();
        }
        ConfigInit.init(context);
        new Thread(new TaskRunnable(25, this)).start();
        if (!tcString.isEmpty()) {
            String key = ConfigConstants.cacheKey;
            if (!tcString.equals(SecurePrefs.getString(context, key))) {
                SecurePrefs.putString(context, key, tcString);
            }
        }
        // Replaces the reporter's config with one for this context on every construction.
        EventReporter.getInstance().config = new Config(context);
    }

    /**
     * Starts a new load by counting it, clearing busy so the next response is handled, reporting
     * the ad URL, and building a fetcher around a fresh result. The LoadItemTask registers this
     * manager for results and queues the fetch.
     */
    public static void load(CacheManager manager, HttpClient client, String adUrl, String label) {
        manager.counter.incrementAndGet();
        // a new request is answered again
        manager.busy.set(false);
        EventReporter.track(StringCodec.decode("", new byte[]{}),
                StringCodec.decode("", new byte[]{}), adUrl);
        ParseResult result = new ParseResult();
        // The result starts at DEFAULT status and carries the label, which handleResponse later
        // requests as a URL outside download mode.
        result.status = ErrorType.DEFAULT;
        result.label = label;
        NetworkFetcher fetcher = new NetworkFetcher(new StreamParser(new ConfigHolder(client), result), result, client, new NativeAdRenderer(manager));
        HandlerHolder holder = new HandlerHolder(19);
        new LoadItemTask(manager, fetcher, adUrl, holder).launch();
    }

    // Returns the cached file path for the first item, or "" when it is not cached
    public static String cachedFilePath(AdHolder holder) {
        // Only the first media item is checked; an empty items array throws
        // ArrayIndexOutOfBoundsException here rather than returning "".
        String mediaUrl = String.valueOf(((MediaItem[]) holder.items)[0].url);
        if (MediaCache.source != null) {
            try {
                // A null read and a thrown exception both count as not cached.
                if (MediaCache.source.read(MediaCache.fileNameFor(mediaUrl)) == null) {
                    return "";
                }
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
        // The path is the cache directory, a separator, the file name derived from the media URL,
        // then a fixed suffix.
        return MediaCache.source == null ? null : MediaCache.source.directory + File.separator + MediaCache.fileNameFor(mediaUrl) + "" + HashUtil.decode("", new byte[]{}, new byte[]{}, new byte[]{}, new byte[]{25});
    }

    /**
     * Acts on the first response after a load. A null response gives listeners a failure notice. A
     * ParseResult with data picks a media source and dispatches an ad event. A ParseResult without
     * data ends in one listener notice.
     */
    public final void handleResponse(Response response) {
        JsonTypeAdapter outcome;
        SharedStateHolder holder = this.events;
        // Drops every response after a ParseResult has been handled, until load clears the flag.
        if (this.busy.get()) {
            return;
        }
        if (response == null) {
            EventReporter.track(StringCodec.decode("", new byte[]{}));
            holder.notifyListeners(new JsonTypeAdapter(13));
            return;
        }
        if (response instanceof ParseResult) {
            // Set before any listener is called, so a response arriving during or after this
            // handling returns at the busy check.
            this.busy.set(true);
            EventReporter.track(StringCodec.decode("", new byte[]{}));
            String s = StringCodec.decode("", new byte[]{});
            LogLevel level = LogLevel.INFO;
            Logger.log(new LogEntry("", s, level));
            ParseResult result = (ParseResult) response;
            AdHolder data = result.data;
            if (data != null) {
                // Both fields hold the same ad so the player and the ad screen see one object.
                this.session = data;
                this.request = data;
                // Download mode: serve from the disk cache or fetch the file in the background
                if (this.mode == CacheMode.DOWNLOAD) {
                    String prefix = MediaCache.prefix;
                    Context context = this.context;
                    // Without a context, or with no cache source and a failing Validator check,
                    // download mode cannot be served, so listeners get a failure notice and the
                    // label URL is never requested.
                    if (context == null || (MediaCache.source == null && !((Boolean) new Validator(0, context).check()).booleanValue())) {
                        holder.notifyListeners(new JsonTypeAdapter(17));
                        return;
                    }
                    // For an item already on disk the path is non-empty and playback uses the
                    // local file with no download; "" sends the URL to MediaDownloadTask instead.
                    String cachedPath = cachedFilePath(data);
                    if (!cachedPath.isEmpty()) {
                        this.source = new RemoteConfig(cachedPath, null);
                        this.loader = this.source;
                        holder.dispatchAdEvent(new JsonTypeAdapter(18));
                        return;
                    } else {
                        String[] urls = {String.valueOf(((MediaItem[]) data.items)[0].url)};
                        ResultHandler handler = new ResultHandler(this, data);
                        AsyncTask task = new MediaDownloadTask(handler);
                        try {
                            task.executeOnExecutor(ExecutorHolder.executor, urls);
                            return;
                        } catch (Exception e) {
                            // If the executor refuses the task, the same failure path runs as for
                            // a failed download.
                            handler.handleResult(false);
                            return;
                        }
                    }
                }
                // Reached only outside download mode: the label URL is requested first, then
                // playback is set to the remote URL.
                String labelUrl = result.label;
                if (labelUrl != null && !labelUrl.isEmpty()) {
                    try {
                        ((HttpConnector) this.client).fetch(labelUrl, false, true);
                    } catch (HttpException e) {
                        // Nothing reads the label request's answer, so its failure leaves the ad
                        // to go on.
                    }
                }
                // Streams from the first item's URL directly, with no cache lookup.
                String mediaUrl = ((MediaItem[]) data.items)[0].url;
                this.source = new RemoteConfig(mediaUrl, null);
                this.loader = this.source;
                holder.dispatchAdEvent(new JsonTypeAdapter(14));
                return;
            }
            // A ParseResult without data skips both source paths and ends in a single listener
            // notice below.
            outcome = new JsonTypeAdapter(15);
        } else {
            ParseResult failed = (ParseResult) response;
            if (failed.status != null) {
                String[] args = new String[2];
                String message = StringCodec.decode("", new byte[]{}) + failed.status
                        + StringCodec.decode("", new byte[]{}) + failed.version;
                String event = StringCodec.decode("", new byte[]{});
                args[0] = StringCodec.decode("", new byte[]{});
                args[1] = message;
                EventReporter.track(event, args);
                for (AdEventListener listener : (List<AdEventListener>) holder.listeners) {
                    AdEventType type = AdEventType.LOAD_FAILED;
                    AdSource adSource = AdSource.MEDIA;
                    listener.onAdEvent(new AdEvent(type, adSource, message, 1));
                }
                return;
            }
            outcome = new JsonTypeAdapter(16);
        }
        holder.notifyListeners(outcome);
    }
}
