/*
 * Downloads one URL off the main thread, stores the body through MediaCache, then reports success
 * or failure to a ResultHandler. Each task registers a weak reference to itself in TaskRegistry on
 * creation and removes it when it ends, whether it finishes or is cancelled. Every failure in the
 * background step is logged and becomes false, and the stream and connection are closed in all
 * cases.
 */
package app.config;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.Gq;

import app.media.ResultHandler;
import codec.StringCodec;
import app.logging.LogLevel;
import app.logging.Logger;
import app.diagnostics.LogEntry;
import hashing.HashUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public final class MediaDownloadTask extends AsyncTask<String, Void, Boolean>
{
    public final ResultHandler listener;
    /**
     * Kept so that the very reference added to TaskRegistry can be removed later; WeakReference
     * compares by identity, so a new reference would not match. Being weak, it lets the registry
     * list the task without keeping it alive.
     */
    public final WeakReference<MediaDownloadTask> selfRef;

    public MediaDownloadTask(ResultHandler handler)
    {
        this.listener = handler;
        this.selfRef = new WeakReference<>(this);
        TaskRegistry.tasks.add(this.selfRef);
    }

    @Override
    public final Boolean doInBackground(String... args)
    {
        // A missing, empty or null first argument fails at once, before any connection is opened.
        if (args == null || args.length == 0 || args[0] == null)
        {
            Logger.log(new LogEntry(TaskRegistry.logTag,
                    Gq.s(TaskRegistry.logTag)
                            .append(HashUtil.build("", new byte[]{}, new byte[]{}, new byte[]{}, new byte[]{})).toString(),
                    LogLevel.ERROR));
            return false;
        }

        HttpURLConnection conn = null;
        BufferedInputStream in = null;

        try
        {
            String url = args[0];
            conn = UrlConnector.open(url);

            int status = conn.getResponseCode();

            // Only 2xx succeeds: 200 and 204 go on, while 199, 304 and 404 return false.
            if (status < 200 || status >= 300)
            {
                Logger.log(new LogEntry(TaskRegistry.logTag,
                        TaskRegistry.logTag + StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), new byte[]{}),
                        LogLevel.ERROR));
                return false;
            }

            in = new BufferedInputStream(conn.getInputStream());
            // Bodies larger than 25 MiB are rejected
            if (conn.getContentLength() > 25 * 1024 * 1024)
            {
                Logger.log(new LogEntry(TaskRegistry.logTag,
                        TaskRegistry.logTag + StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), new byte[]{}),
                        LogLevel.ERROR));
                return false;
            }

            // The size check uses the declared Content-Length. A response with no declared length
            // reports -1 and passes, and a length of exactly 25 MiB, 26,214,400 bytes, also
            // passes.
            return MediaCache.save(in, url);
        }
        catch (Exception ex)
        {
            Logger.log(new LogEntry(TaskRegistry.logTag,
                    TaskRegistry.logTag + StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), new byte[]{}),
                    LogLevel.ERROR));
            return false;
        }
        finally
        {
            // Runs on every path, the early false returns included, so this method leaves no
            // stream or connection open.
            if (in != null) try { in.close(); } catch (IOException ignore) {}
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    public final void onCancelled()
    {
        Logger.log(new LogEntry(TaskRegistry.logTag,
                Gq.s(TaskRegistry.logTag)
                        .append(HashUtil.build("", new byte[]{}, new byte[]{}, new byte[]{}, new byte[]{})).toString(),
                LogLevel.ERROR));
        // Deregisters itself and then reports false, so a cancelled task still answers its
        // listener.
        TaskRegistry.tasks.remove(this.selfRef);
        listener.handleResult(false);
    }

    @Override
    public final void onPostExecute(Boolean result)
    {
        // A cancelled task goes down the cancel path instead, so the listener gets false whatever
        // the background step returned.
        if (isCancelled())
        {
            onCancelled();
            return;
        }

        TaskRegistry.tasks.remove(this.selfRef);
        // A null result counts as false.
        listener.handleResult(Boolean.TRUE.equals(result));
    }
}
