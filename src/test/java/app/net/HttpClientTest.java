/*
 * Tests the content.server system property, which replaces the scheme and host of the app's API
 * URLs with those of a local ContentServer. Both the default HttpClient and one built on
 * KtorFetcher are covered. The server runs on a free port over stubs/content and records each
 * request's path and query, so the test can compare what the two fetchers sent. A second test
 * sends NetworkFetcher to a path the server does not serve.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.config.HttpConnector;
import app.config.NetworkFetcher;
import app.config.ParseResult;
import contentserver.ContentServer;
import errors.ErrorType;

/** The content.server setting sends the app's API requests to the content server, through either fetcher. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final ContentServer server = new ContentServer(new File("stubs/content"), 0);

    @After
    public void stop() {
        System.clearProperty("content.server");
        server.stop();
    }

    /**
     * Turns the callback into a blocking call. The future completes with the body as UTF-8 text,
     * or with "failure " followed by the error. The wait is capped at 10 s, so a lost callback
     * fails the test instead of hanging it.
     */
    private static String get(HttpClient client, String url) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        // A LinkedHashMap keeps the parameters in insertion order, which the expected query string
        // relies on.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("cate_id", 2);
        params.put("limit", 3);
        // The space, ampersand and é exercise the encoding: the space becomes +, & becomes %26 and
        // é becomes its UTF-8 bytes %C3%A9.
        params.put("name", "tv & caf\u00e9");
        client.request(url, params, new Callback() {
            @Override
            public void onSuccess(Object body) {
                answer.complete(new String((byte[]) body, StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure(String error) {
                answer.complete("failure " + error);
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theContentServerSettingTakesThePlaceOfSchemeAndHost() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());

        // The URL's host is replaced by the content server, whose stubbed answer contains a count
        // of 6.
        assertTrue(get(HttpClient.instance, "https://api.catalog.example/cateBrowser").contains("\"count\":6"));
        assertTrue(get(new HttpClient(new KtorFetcher()), "https://api.catalog.example/cateBrowser").contains("\"count\":6"));
        // both fetchers send the values percent-encoded
        assertEquals("/cateBrowser?cate_id=2&limit=3&name=tv+%26+caf%C3%A9", server.getRequests().get(0));
        assertEquals(server.getRequests().get(0), server.getRequests().get(1));

        // Once the server is stopped, the same redirect points at a closed port, so the request
        // ends in onFailure.
        server.stop();
        assertTrue(get(HttpClient.instance, "https://epg-api.example/epg").startsWith("failure"));
    }

    @Test
    public void theAdSdksFetchMapsAnErrorStatusToItsErrorResult() {
        ParseResult result = new ParseResult();
        NetworkFetcher fetcher = new NetworkFetcher(null, result, HttpConnector.withDefaultHeaders(null), null);
        // fetch fills in and returns the ParseResult it was given rather than a new one.
        assertSame(result, fetcher.fetch("http://localhost:" + server.getPort() + "/nothing"));
        assertEquals(ErrorType.CLIENT_ERROR, result.errorType);
    }
}
