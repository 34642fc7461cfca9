/*
 * Downloads the URLs passed to this AsyncTask in the background and joins their bodies into one
 * string. Each URL is logged and fetched through the client cast to HttpConnector. The body's
 * lines are appended with no separators. A status of 300 or above, or an HTTP or IO error, goes to
 * the ResultListener, and the loop moves on to the next URL. The joined text is the task's result.
 */
package app.config;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import callbacks.ResultListener;
import codec.StringCodec;
import http.HttpException;
import app.logging.LogLevel;
import app.logging.Logger;
import network.HttpResponse;
import app.util.PermissionUtils;
import app.diagnostics.LogEntry;

public final class FetchTask extends AsyncTask<Vector<String>, Object, String> {

    public static final String sourceTag = PermissionUtils.decode(new byte[]{}, "", new byte[]{},
            new byte[]{},
            new byte[]{});
    /**
     * Called directly from doInBackground, so errors reach it on the worker thread.
     */
    public final ResultListener callback;
    /**
     * Must be an HttpConnector at runtime; otherwise the cast throws ClassCastException, which the
     * catch below does not handle.
     */
    public final HttpClient client;

    public FetchTask(HttpClient client, ResultListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final String doInBackground(Vector<String>... params) {
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder("");

        // Only the first vector is read; a null array or a null first element yields an empty
        // result.
        if (params != null && params[0] != null) {

            // Get Each HTTP Request Within This Iteration for URLS
            for (String url : params[0]) {

                try {
                    try {
                        Logger.log(new LogEntry(sourceTag,
                                StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("",
                                        new byte[]{}),
                                        new byte[]{}),
                                        new byte[]{}),
                                        new byte[]{}) + url,
                                LogLevel.INFO));

                        final HttpResponse response = ((HttpConnector) client).fetch(url, true, true);
                        InputStream bodyStream;

                        // a status of 300 or above counts as a failure
                        if (response.statusCode > 200 && response.statusCode >= 300) {
                            // everything read so far is dropped
                            sb = new StringBuilder();
                            // If the first URL returns text and the second returns 404, the result
                            // holds only what URLs after the second return, and the callback gets
                            // the 404 status.
                            callback.onError(new Exception(
                                    StringCodec.decode(StringCodec.decode(StringCodec.decode(StringCodec.decode("",
                                            new byte[]{}),
                                            new byte[]{}),
                                            new byte[]{}),
                                            new byte[]{}) + response.statusCode));
                        } else {
                            // A status below 300 reaches here, and the response's stream is read
                            // as an InputStream.
                            bodyStream = (InputStream) response.stream;
                            // Assigned before reading, so the finally block can close the stream
                            // even if readLine throws.
                            inputStream = bodyStream;
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bodyStream));

                            String line;
                            // readLine strips line endings, so a body of "a\nb" is appended as
                            // "ab".
                            while ((line = bufferedReader.readLine()) != null) {
                                sb.append(line);
                            }

                            inputStream = bodyStream;
                        }

                    } catch (HttpException | IOException e) {
                        // The error is reported and the loop goes on to the next URL instead of
                        // ending the task.
                        callback.onError(e);
                    }
                } finally {
                    // Close failures are swallowed, so a failed close does not stop the remaining
                    // URLs.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }

        }

        // Empty when no URL produced a body.
        String output = sb.toString();
        return output;
    }

}
