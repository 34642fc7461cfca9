/*
 * Fetches a URL over HTTP and turns the reply into a Response. fetch opens the connection through
 * client cast to HttpConnector and reads the status code. On 200 it hands the body to parseStream,
 * which checks the content type and delegates to ConfigParser. Every other status is written into
 * the one shared errorResult object, which is mutated and returned on each such call. parseStream
 * logs each failure at WARN and wraps it in FetchException, and fetch rethrows whatever it catches
 * unchanged.
 */
package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import codec.StringCodec;
import app.logging.Logger;
import app.logging.LogLevel;
import exceptions.FetchException;
import errors.ErrorType;
import app.diagnostics.LogEntry;
import admob.nativead.NativeAdRenderer;

public final class NetworkFetcher
{
    public final ExecutorService executor;
    public final ConfigParser parser;
    /**
     * Declared as Response but filled from a ParseResult in the constructor; fetch casts it back
     * to ParseResult to set errorType and message.
     */
    public final Response errorResult;
    /**
     * Must be an HttpConnector at runtime, because fetch casts it to that type before connecting.
     */
    public final HttpClient client;
    public final NativeAdRenderer telemetry;
    /**
     * Assigned by the ResultDispatcher constructor, not here, so it stays null until a dispatcher
     * is built with this fetcher.
     */
    public ResultDispatcher dispatcher;

    public NetworkFetcher(ConfigParser parser, ParseResult errorResult, HttpClient client, NativeAdRenderer telemetry)
    {
        this.executor = Executors.newSingleThreadExecutor();
        this.parser = parser;
        this.errorResult = errorResult;
        this.client = client;
        this.telemetry = telemetry;
    }

    /**
     * The content type is lowercased before the check, so the match ignores case; a null or
     * non-matching type throws before the try, leaving the stream for fetch's finally block to
     * close.
     */
    public final Response parseStream(InputStream in, String contentType) throws FetchException
    {
        // Only the expected content type is parsed
        if (contentType == null || !contentType.toLowerCase().contains(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{})))
        {
            String msg = StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}) + contentType;
            Logger.log(new LogEntry("", msg, LogLevel.WARN));
            throw new FetchException(msg);
        }
        // try-with-resources closes the stream whether parse returns or throws.
        try (InputStream autoIn = in)
        {
            return parser.parse(autoIn);
        }
        catch (IOException ioe)
        {
            // IOException is caught ahead of the general Exception so read failures get their own
            // message prefix; both keep the original as the cause.
            String ioMessage = StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}) + ioe.getMessage();
            Logger.log(new LogEntry("", ioMessage, LogLevel.WARN));
            throw new FetchException(ioMessage, ioe);
        }
        catch (Exception ex)
        {
            String failureMessage = StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}) + ex.getMessage();
            Logger.log(new LogEntry("", failureMessage, LogLevel.WARN));
            throw new FetchException(failureMessage, ex);
        }
    }

    /**
     * Example: 200 is parsed, 204 becomes NO_CONTENT, 404 becomes CLIENT_ERROR with the status
     * appended to the message, and 302 or 503 become SERVER_ERROR, since anything outside 400–499
     * that isn't 204 lands there.
     */
    public final Response fetch(String urlString)
    {
        DebugLog.print(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), urlString);
        // Declared outside the try so the finally block can release them on every path.
        HttpURLConnection conn = null;
        InputStream in = null;
        try
        {
            conn = ((HttpConnector) client).openAndConnect(urlString);
            int status = conn.getResponseCode();
            DebugLog.print(StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}), String.valueOf(status));
            if (status == HttpURLConnection.HTTP_OK)
            {
                in = conn.getInputStream();
                // A FetchException from parseStream passes through the catch below unchanged, and
                // finally still closes the stream and disconnects.
                return parseStream(in, conn.getContentType());
            }

            ErrorType type;
            String msg;
            if (status == HttpURLConnection.HTTP_NO_CONTENT)
            {
                type = ErrorType.NO_CONTENT;
                msg = StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{});
            }
            else
            {
                type = status >= 400 && status < 500 ? ErrorType.CLIENT_ERROR : ErrorType.SERVER_ERROR;
                msg = StringCodec.decode(StringCodec.decode(StringCodec.decode("", new byte[]{}), new byte[]{}), new byte[]{}) + status;
            }

            ((ParseResult) errorResult).errorType = type;
            ((ParseResult) errorResult).message = msg;
            // The same instance comes back on every non-200 call, so its fields only ever describe
            // the most recent one.
            return errorResult;
        }
        catch (Throwable thrown)
        {
            // rethrow lets checked exceptions such as FetchException leave fetch without a throws
            // clause; writing throw here tells the compiler the method ends.
            throw rethrow(thrown);
        }
        finally
        {
            // Close failures are swallowed so they don't replace the returned result or the
            // exception already in flight.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ignored)
                {
                }
            }
            if (conn != null)
            {
                conn.disconnect();
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
