/*
 * Each factory call returns a new connector whose header map holds only User-Agent. openAndConnect
 * applies the headers and connects without reading a status. fetch also sets the redirect and
 * cache flags, reads the status and returns the body or error stream, wrapping I/O and argument
 * errors in HttpException. The caller owns the returned stream; the connection is not disconnected
 * here.
 */
package app.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpException;
import network.HttpResponse;

/**
 * The in-app ad SDK's HTTP client: connections with its default headers (the user agent);
 * fetch gives the status and the body stream.
 */
public class HttpConnector extends HttpClient {
    /**
     * Insertion-ordered, so headers are set on each connection in the order they were put.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();

    public static HttpConnector getInstance(Context context) {
        // Not a singleton: every call builds a new connector.
        return withDefaultHeaders(context);
    }

    public static HttpConnector withDefaultHeaders(Context context) {
        HttpConnector connector = new HttpConnector();
        // The platform's http.agent property when it is set, otherwise "Android".
        connector.headers.put("User-Agent", System.getProperty("http.agent", "Android"));
        return connector;
    }

    public HttpURLConnection openAndConnect(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.connect();
        return connection;
    }

    public HttpResponse fetch(String url, boolean followRedirects, boolean useCaches) throws HttpException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setUseCaches(useCaches);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // getResponseCode opens the connection itself, so fetch needs no explicit connect.
            int status = connection.getResponseCode();
            // A status of 399 or below gives the normal stream, a 302 included when redirects are
            // off. A status of 400 or above gives the error stream, which can be null when the
            // server sent no body.
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResponse(status, body);
        } catch (IOException | IllegalArgumentException e) {
            throw new HttpException(e);
        }
    }
}
