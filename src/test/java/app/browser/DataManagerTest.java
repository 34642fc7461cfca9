/*
 * Tests DataManagerKt's page loader, catalog load and JSON parsers against a local ContentServer
 * serving stub files, reached through the content.server system property. Page answers are cached
 * in PreferenceStore under KEY, its _count key and a request-time key, and each test clears them
 * so that the first load has to reach the server. The load helper turns the callback into a
 * returned array, and requests counts the server's hits by path so that caching can be checked.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.format.DateTimeParseException;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.browser.model.BrowserCatalog;
import app.browser.model.BrowserItem;
import app.browser.model.Programs;
import contentserver.ContentServer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import prefs.PreferenceStore;
import viewmodel.ProgramUpdater;

/** Category pages (20 a page, cached a day), the catalog load and the catalog and EPG parsers. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * The preference key that the load for category 4, page 1 writes; the tests clear and read it
     * and the keys built from it.
     */
    private static final String KEY = "4_1_20_en_2";
    private ContentServer server;

    @Before
    public void startServer() {
        server = new ContentServer(new File("stubs/content"), 0);
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        for (String key : new String[]{KEY, KEY + "_count", "browser_request_time_key_" + KEY}) {
            PreferenceStore.getInstance().put(key, null);
        }
    }

    @After
    public void stopServer() {
        System.clearProperty("content.server");
        server.stop();
    }

    private static Object[] load(long cateId, int page) throws InterruptedException {
        Object[] answer = new Object[3];
        CountDownLatch done = new CountDownLatch(1);
        // The callback gives the total count, the page number and the item list; the raw Function3
        // cast lets a Java lambda stand in.
        DataManagerKt.loadListData(cateId, page, 20, (Function3) (count, pageNo, list) -> {
            answer[0] = count;
            answer[1] = pageNo;
            answer[2] = list;
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return answer;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 × 25 ms, 5 s, idling the main looper each time; it does not fail when
        // time runs out, so callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private long requests(String path) {
        return server.getRequests().stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void aPageComesFromTheServerThenFromTheCacheUntilADayHasPassed() throws Exception {
        Object[] first = load(4, 1);
        assertEquals(45, first[0]);
        assertEquals(1, first[1]);
        assertEquals(20, ((List) first[2]).size());
        assertEquals(1, requests("/cateBrowser"));
        // The cached count may be written after the callback returns, so this waits until it reads
        // 45 before the cache is tested.
        waitFor(() -> (int) PreferenceStore.getInstance().get(KEY + "_count", 0) == 45);

        assertArrayEquals(first, load(4, 1));
        assertEquals(1, requests("/cateBrowser"));

        // 86,400,001 ms is one day plus 1 ms, just past the cache's limit.
        long dayOld = System.currentTimeMillis() - 86_400_001L;
        PreferenceStore.getInstance().put("browser_request_time_key_" + KEY, dayOld);
        // A stale entry is still returned at once, and a fresh request runs behind it and updates
        // the request time.
        assertArrayEquals(first, load(4, 1));
        waitFor(() -> (long) PreferenceStore.getInstance().get("browser_request_time_key_" + KEY, 0L) > dayOld);
        assertEquals(2, requests("/cateBrowser"));
        assertTrue((long) PreferenceStore.getInstance().get("browser_request_time_key_" + KEY, 0L) > dayOld);

        // 45 items at 20 a page leave 45 − 40 = 5 on page 3.
        assertEquals(5, ((List) load(4, 3)[2]).size());
    }

    @Test
    public void aBadServerAnswerGivesTheFailureCallback() throws Exception {
        // For category 99 the failure callback gives 0, 0 and a null list.
        assertArrayEquals(new Object[]{0, 0, null}, load(99, 1));
    }

    @Test
    public void theProgramUpdaterLoadsTheCatalogsCategories() throws Exception {
        ProgramUpdater updater = new ProgramUpdater();
        // ProgramUpdater starts loading in its constructor, and result is set once the categories
        // arrive.
        waitFor(() -> updater.result.getValue() != null);
        List<BrowserCatalog> categories = updater.result.getValue();
        assertEquals(5, categories.size());
        assertEquals("Live TV", categories.get(1).name);
        assertEquals(categories, updater.states.getValue());
    }

    @Test
    public void categoriesAndTilesParse() throws Exception {
        List<BrowserCatalog> categories = DataManagerKt.parseCategories(new JSONArray(
                "[{\"cate_id\":0,\"name\":\"Home\",\"browser\":[{\"title\":\"A\",\"isLive\":1}]},"
                        + "{\"cate_id\":7,\"name\":\"Web\",\"iconBlur\":\"b.png\",\"iconHover\":\"h.png\",\"browser\":[{\"id\":\"9\",\"redirect\":\"https://a.example/\",\"isLive\":2}]},"
                        + "{\"cate_id\":8,\"browser\":[]}]"));
        // cate_id 0 gives type 11, a category with tiles gives type 10, and one with an empty
        // browser list gives -1.
        assertEquals(11, categories.get(0).type);
        assertEquals(10, categories.get(1).type);
        assertEquals(-1, categories.get(2).type);
        // iconBlur ends up in selectedIcon, and iconHover in focusIcon.
        assertEquals(4, categories.get(1).listColumnCount);
        assertEquals("b.png", categories.get(1).selectedIcon);
        assertEquals("h.png", categories.get(1).focusIcon);

        BrowserItem live = (BrowserItem) categories.get(0).items.get(0);
        // The live tile had no id in the JSON and reads as "0"; isLive 1 means live, while the
        // other tile's isLive 2 parses as false.
        assertEquals("0", live.id);
        assertTrue(live.isLive);
        List web = categories.get(1).items;
        BrowserItem tile = (BrowserItem) web.get(0);
        assertEquals("https://a.example/", tile.url);
        assertEquals(false, tile.isLive);
        // The JSON gave category 7 one tile, so this second item, of type 101 and carrying the
        // category's id, is appended by the parser.
        assertEquals(101, ((BrowserItem) web.get(1)).type);
        assertEquals("7", ((BrowserItem) web.get(1)).id);
    }

    @Test
    public void programmesParseWithEpochSeconds() throws Exception {
        List<Programs> programmes = DataManagerKt.parseEpgEntries(new JSONArray(
                "[{\"Start\":\"20240101120000 +0100\",\"Stop\":\"20240101123000 +0100\",\"Title\":\"News\",\"Desc\":\"d\",\"ThumbnailUrl\":\"\"}]"));
        // Start and Stop carry a +0100 offset and become epoch seconds; 1704108600 − 1704106800 =
        // 1800 s, the 30 minutes between them.
        assertEquals(1704106800L, programmes.get(0).startTime);
        assertEquals(1704108600L, programmes.get(0).endTime);
        assertEquals(1800L, programmes.get(0).duration);
        assertEquals("News", programmes.get(0).title);
        JSONArray bad = new JSONArray("[{\"Start\":\"2024-01-01 12:00\"}]");
        // A Start in another format throws DateTimeParseException out of parseEpgEntries rather
        // than being skipped.
        assertThrows(DateTimeParseException.class, () -> DataManagerKt.parseEpgEntries(bad));
    }
}
