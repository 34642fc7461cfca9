/*
 * Drives VideoAdStrategy against a local ContentServer that serves stub files, reached through the
 * content.server system property. The tests reset the placement's stored timestamp and data so
 * that the first loadAds must go to the server. They then watch the server's request log,
 * PreferenceStore or requestPending to see when the answer has been handled, because the network
 * answer arrives after loadAds returns.
 */
package ads.video2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import app.browser.ResponseHandler;
import contentserver.ContentServer;
import prefs.PreferenceStore;

/** The ad waterfall of a placement comes from the ad API, is kept, read back after a restart, and asked for again after 4 h. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdStrategyTest {
    private final ContentServer server = new ContentServer(new File("stubs/content"), 0);

    @After
    public void stop() {
        // Cleared so later tests don't send requests to this stopped server.
        System.clearProperty("content.server");
        server.stop();
    }

    @Test
    public void theWaterfallIsFetchedThenReadFromThePreferences() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        PreferenceStore.getInstance().put("sp_request_timestamp_1", null);
        PreferenceStore.getInstance().put("sp_request_data_1", null);
        VideoAdStrategy strategy = new VideoAdStrategy();
        // An empty in-memory cache, so only the server or the preferences can supply the list.
        strategy.adCache = new LinkedHashMap<>();

        strategy.loadAds("1");
        // Polls up to 200 × 25 ms, 5 s, until the answer has been stored in the preferences.
        for (int i = 0; i < 200 && ((String) PreferenceStore.getInstance().get("sp_request_data_1", "")).isEmpty(); i++) {
            Thread.sleep(25);
        }
        List<AdConfigItem> ads = strategy.adCache.get("1");
        assertEquals(AdProvider.ADMOB, ads.get(0).platform);
        assertEquals(AdProvider.VAST_SDK, ads.get(1).platform);
        assertEquals("ima-preroll", ads.get(2).adId);

        VideoAdStrategy restarted = new VideoAdStrategy();
        restarted.adCache = new LinkedHashMap<>();
        // A new strategy with an empty memory cache returns the stored list at once, and the
        // server's count stays at 1.
        assertEquals(ads.toString(), restarted.loadAds("1").toString());
        assertEquals(1, server.getRequests().size());

        // four hours on, the waterfall is asked for again
        PreferenceStore.getInstance().put("sp_request_timestamp_1", System.currentTimeMillis() - 4 * 3600 * 1000L - 1000L);
        restarted.loadAds("1");
        for (int i = 0; i < 200 && server.getRequests().size() < 2; i++) {
            Thread.sleep(25);
        }
        assertEquals(2, server.getRequests().size());
    }

    @Test
    public void anAnswerWithoutAWaterfallEndsTheRequest() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        PreferenceStore.getInstance().put("sp_request_timestamp_9", null);
        VideoAdStrategy strategy = new VideoAdStrategy();
        strategy.adCache = new LinkedHashMap<>();

        // the server knows no placement 9 and answers code 400
        strategy.loadAds("9");
        for (int i = 0; i < 200 && strategy.requestPending; i++) {
            Thread.sleep(25);
        }
        // The error answer must clear requestPending; the second loadAds then reaching the server
        // shows the flag no longer blocks a new request.
        assertFalse(strategy.requestPending);
        strategy.loadAds("9");
        for (int i = 0; i < 200 && (server.getRequests().size() < 2 || strategy.requestPending); i++) {
            Thread.sleep(25);
        }
        assertEquals(2, server.getRequests().size());

        // an answer that is no JSON ends it too
        strategy.requestPending = true;
        // Handles the bytes directly on this thread, so requestPending can be checked right
        // afterwards without waiting.
        new ResponseHandler(1, strategy, "9").handleResponse("not json".getBytes());
        assertFalse(strategy.requestPending);
    }
}
