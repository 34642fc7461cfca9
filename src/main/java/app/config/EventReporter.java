/*
 * Builds analytics events and queues them for upload. track pairs up the key/value params, merges
 * the singleton's Config values over them and adds the event id. It wraps the map in a JSON array
 * under a payload key, then submits a DispatchRunnable with the URL, body and headers to Tracker's
 * executor. The upload runs off the caller's thread. Failures while building are printed and the
 * event is dropped.
 */
package app.config;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import codec.StringCodec;
import app.tasks.DispatchRunnable;

public final class EventReporter {

    /**
     * Assembled once at class load by String.format from decoded pieces; every event posts to this
     * URL.
     */
    public static final String eventUrl;
    public static final String tag;

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    public static volatile EventReporter instance;
    /**
     * May be null; events then carry only the caller's params and the event id.
     */
    public Config config;

    static {
        // these results are not kept
        StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{});
        StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{});
        StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{});
        // The log tag comes from Tracker's simple class name.
        tag = Tracker.class.getSimpleName();
        eventUrl = String.format(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                new byte[]{}),
                new byte[]{}),
                StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{}),
                StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{}),
                StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}),
                new byte[]{}));
        new SimpleDateFormat(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                new byte[]{}),
                new byte[]{}), Locale.ENGLISH);
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads from each creating one.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public static void track(final String eventId, final String... params) {
        // An odd count such as ("a", "1", "b") has 3 params, so the event is logged and dropped
        // without being sent.
        if (params.length % 2 != 0) {
            Log.i(tag, StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}) +
                    eventId + StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}),
                    new byte[]{}));
            return;
        }

        Map<String, String> attributes = new HashMap<>();
        // Params ("a", "1", "b", "2") give a→1 and b→2; a repeated key keeps the later value
        // because HashMap.put overwrites.
        for (int i = 0; i < (params.length - 1); i += 2) {
            try {
                attributes.put(params[i], params[i + 1]);
            } catch (Exception e) {
                //ignore
            }
        }
        Config cfg = getInstance().config;
        if (cfg != null) {
            // Applied after the caller's pairs, so a config key that matches a caller key replaces
            // the caller's value.
            attributes.putAll(cfg.values);
        }
        // Put last, so the event id overrides any entry with the same key from params or config.
        attributes.put(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                new byte[]{}), new byte[]{}), eventId);

        String url = eventUrl;
        try {
            JSONObject event = new JSONObject(attributes);
            JSONArray events = new JSONArray();
            events.put(event);

            JSONObject payload = new JSONObject();
            payload.put(StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}), events);
            String data = payload.toString();

            Map<String, String> headers = new HashMap<>();
            headers.put(StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}),
                    StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}), new byte[]{}));
            // This header value is the length in chars of the JSON text.
            headers.put(StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}),
                    String.valueOf(data.length()));
            headers.put(StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}),
                    StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}),
                    new byte[]{}), new byte[]{}),
                    new byte[]{}));

            // The URL, body, headers and the int 16 go to DispatchRunnable; track returns without
            // waiting for the request.
            Tracker.executor.submit(new DispatchRunnable(
                    url,
                    data,
                    headers,
                    16
            ));
        } catch (Exception e) {
            // JSON or submit errors are only printed, and nothing reaches the caller.
            e.printStackTrace();
        }

    }

    /** track with two parameters, as the SDK's ad screens and ad requests report. */
    public static void report(final String eventId, final String... params) {
        // Forwards unchanged to track, so the same pairing and odd-count rules apply.
        track(eventId, params);
    }
}
