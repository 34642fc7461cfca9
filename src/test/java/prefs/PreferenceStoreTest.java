/*
 * Writes a string, a long, an int and a boolean to PreferenceStore, plus a key that is then
 * cleared with null. It re-initialises MMKV as a reopen would, then reads each value back with a
 * default of the same type. The long exceeds the int range, which checks that it is kept as a
 * long. Both the cleared key and a key never written must fall back to their defaults.
 */
package prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void valuesKeepTheirTypeAcrossAReopenedStore() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        PreferenceStore store = PreferenceStore.getInstance();
        store.put("browser_request_data_7", "[{\"id\":1}]");
        store.put("browser_request_time_key_7", 1700000000000L);
        store.put("browser_request_data_7_count", 3);
        store.put("youtube", true);
        store.put("gone", "x");
        store.put("gone", null);

        MMKV.initialize(app);

        assertEquals("[{\"id\":1}]", store.get("browser_request_data_7", ""));
        assertEquals(1700000000000L, store.get("browser_request_time_key_7", 0L));
        assertEquals(3, store.get("browser_request_data_7_count", 0));
        assertEquals(true, store.getValue("youtube", false));
        assertEquals("", store.get("gone", ""));
        assertEquals(0L, store.get("missing", 0L));
    }
}
