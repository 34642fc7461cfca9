/*
 * Returns a RemoteConfig, preferring a copy cached in SecurePrefs and otherwise downloading one
 * from configUrl. fetchConfig reads the saved timestamp and, while it is under 72 hours old,
 * builds the config from the cached value string. On a miss it declines network access on a thread
 * with one decoded name; otherwise it downloads a JSON wrapper, stores two of its fields and the
 * current time under the CacheKeys names, and builds the config from the first field. Callers get
 * null whenever neither path yields a config.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import codec.StringCodec;
import network.HttpResponse;
import app.tasks.RemoteConfig;

public abstract class RemoteConfigLoader
{
    /**
     * The address fetchConfig downloads from when the cache is missing, stale or empty.
     */
    public static final String configUrl = StringCodec.decode("", new byte[]{});

    public static RemoteConfig fetchConfig(Context context)
    {
        // Stays 0 when the stored timestamp can't be read, which makes the age check below treat
        // the cache as expired.
        long ts = 0L;
        try
        {
            // A result that isn't a Long makes the cast throw ClassCastException, which sends
            // control to the catch below.
            ts = ((Long) SecurePrefs.getValue(
                    context,
                    CacheKeys.timestampKey,
                    0L,
                    0L
            )).longValue();
        }
        catch (Exception e)
        {
            try
            {
                // Removes the unreadable timestamp so later calls start from a missing entry;
                // failures while removing are ignored.
                context.getSharedPreferences(
                        SecurePrefs.prefsName,
                        Context.MODE_MULTI_PROCESS
                ).edit().remove(CacheKeys.timestampKey).apply();
            }
            catch (Exception ignored)
            {
            }
        }
        // Example: a timestamp saved 80 hours ago gives an age of 288,000,000 ms, over the
        // 259,200,000 ms limit, so the cache is skipped; a timestamp in the future gives a
        // negative age and counts as fresh.
        long now = System.currentTimeMillis();
        // Cached config is used for up to 72 hours
        boolean validCache = (now - ts) < (72L * 60 * 60 * 1000);
        RemoteConfig cached = null;

        if (validCache)
        {
            // A missing or empty value falls through to the download even when the timestamp is
            // fresh.
            String value = SecurePrefs.getString(context, CacheKeys.valueKey);
            SecurePrefs.getString(context, CacheKeys.signatureKey);
            if (!TextUtils.isEmpty(value))
            {
                cached = new RemoteConfig(value);
            }
        }

        if (cached != null)
        {
            return cached;
        }

        // On a thread with this decoded name the method logs an error and returns null instead of
        // doing network I/O.
        if (StringCodec.decode("", new byte[]{}).equals(Thread.currentThread().getName()))
        {
            Log.e(
                    StringCodec.decode("", new byte[]{}),
                    StringCodec.decode("", new byte[]{})
            );
            return null;
        }

        HttpConnector client = HttpConnector.withDefaultHeaders(context);
        try
        {
            HttpResponse resp = client.fetch(configUrl, true, true);
            // Any status other than 200 skips the body and ends at the final return null.
            if (resp.statusCode == 200)
            {
                StringBuilder sb = new StringBuilder();
                String s;
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader((InputStream) resp.stream)
                ))
                {
                    // readLine strips line breaks, so the lines are joined with no separators
                    // before JSON parsing.
                    while ((s = reader.readLine()) != null)
                    {
                        sb.append(s);
                    }
                }
                // A malformed body or a missing key throws JSONException, which the catch below
                // logs before null is returned.
                JSONObject wrapper = new JSONObject(sb.toString());
                DebugLog.print(
                        StringCodec.decode("", new byte[]{}),
                        StringCodec.decode("", new byte[]{}),
                        wrapper.toString()
                );
                String configB64 = wrapper.getString(StringCodec.decode("", new byte[]{}));
                String keyHash = wrapper.getString(StringCodec.decode("", new byte[]{}));
                // Value, signature and time are written one after another; the time is stored as a
                // decimal string of epoch milliseconds, which the next call reads back through
                // getValue.
                SecurePrefs.putString(context, CacheKeys.valueKey, configB64);
                SecurePrefs.putString(context, CacheKeys.signatureKey, keyHash);
                SecurePrefs.putString(
                        context,
                        CacheKeys.timestampKey,
                        String.valueOf(System.currentTimeMillis())
                );
                return new RemoteConfig(configB64);
            }
        }
        catch (Exception ex)
        {
            // Network, stream and JSON errors are all only logged here; the message passed on may
            // be null.
            DebugLog.print(
                    StringCodec.decode("", new byte[]{}),
                    StringCodec.decode("", new byte[]{}),
                    ex.getMessage()
            );
        }
        return null;
    }

    /**
     * A fixed-size list of 27 decoded host strings; Arrays.asList allows set but throws on add or
     * remove.
     */
    public static final List<String> knownHosts = Arrays.asList(
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{}),
            StringCodec.decode("", new byte[]{})
    );
}
