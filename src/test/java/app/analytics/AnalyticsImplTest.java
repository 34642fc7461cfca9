/*
 * Tests AnalyticsImpl over a MeasurementServices whose core holds the user properties the tests
 * plant.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.ads.MeasurementServices;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsImplTest {
    private final MeasurementServices services = new MeasurementServices();
    private final AnalyticsImpl analytics = new AnalyticsImpl(services);

    @Test
    public void userPropertiesAreReadOffTheMainThreadAndSkipNullValues() throws InterruptedException {
        services.core.userProperties.put("plan", "gold");
        services.core.userProperties.put("_id", 7L);
        services.core.userProperties.put("unset", null);
        // The test runs on Robolectric's main thread, where the read gives an empty map.
        assertTrue(analytics.getUserProperties(null, null, true).isEmpty());

        // A one-slot array lets the lambda hand its result out, and join makes that write visible
        // here.
        Map[] read = new Map[1];
        Thread thread = new Thread(() -> read[0] = analytics.getUserProperties(null, null, true));
        thread.start();
        thread.join();
        Map<String, Object> expected = new HashMap<>();
        expected.put("plan", "gold");
        expected.put("_id", 7L);
        // Off the main thread, the read returns every property except the one whose value is null.
        assertEquals(expected, new HashMap<>(read[0]));
    }

    @Test
    public void maxUserPropertiesNeedsAnOrigin() {
        // An origin of "app" gives a limit of 25, and an empty origin is refused with
        // IllegalArgumentException.
        assertEquals(25, analytics.getMaxUserProperties("app"));
        assertThrows(IllegalArgumentException.class, () -> analytics.getMaxUserProperties(""));
    }
}
