/*
 * Drives DispatchRunnable through a ConfigListenerBridge whose lazy provider returns an
 * EventConnectorImpl backed by FirebaseAnalytics, and reads what was logged from Robolectric's
 * captured log for the FirebaseAnalytics tag. The snapshot pairs config values with
 * personalization entries keyed by parameter name. A parameter with a choiceId yields two events.
 * The same choice again, or a parameter without an entry, yields none, and a new choiceId for the
 * same parameter yields two more. The same bridge is reused across runnables, so what was already
 * logged must be remembered beyond a single run.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.configs.ConfigListenerBridge;
import app.configstore.ConfigSnapshot;
import app.events.EventConnectorImpl;
import app.providers.LazyProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchRunnableTest {
    /**
     * Returns the captured messages and then clears them, so each call sees only what was logged
     * since the previous call.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        ShadowLog.clear();
        return events;
    }

    // Remote Config's personalization: a parameter's arm is logged once per choice, with its value.
    @Test
    public void aPersonalizedArmIsLoggedOncePerChoice() throws Exception {
        EventConnectorImpl connector = new EventConnectorImpl(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
        ConfigListenerBridge bridge = new ConfigListenerBridge((LazyProvider) () -> connector);
        JSONObject configs = new JSONObject().put("theme", "dark");
        ConfigSnapshot first = new ConfigSnapshot(configs, new JSONObject().put("theme", new JSONObject().put("choiceId", "c1").put("armIndex", 2)));
        // Drops log output from creating FirebaseAnalytics and the connector, so the first count
        // covers only the first run.
        ShadowLog.clear();

        new DispatchRunnable(bridge, "theme", first, 12).run();
        List<String> logged = events();
        // Two entries are expected: the assignment event carrying the arm value and index,
        // followed by one carrying the choice id as _fpid.
        assertEquals(2, logged.size());
        assertTrue(logged.get(0).startsWith("event personalization_assignment") && logged.get(0).contains("arm_value=dark") && logged.get(0).contains("arm_index=2"));
        assertTrue(logged.get(1).contains("_fpid=c1"));

        new DispatchRunnable(bridge, "theme", first, 12).run();
        new DispatchRunnable(bridge, "font", first, 12).run();
        // Repeating choice c1 for theme logs nothing, and "font" has no personalization entry in
        // the snapshot, so it logs nothing either.
        assertEquals(0, events().size());

        ConfigSnapshot next = new ConfigSnapshot(configs, new JSONObject().put("theme", new JSONObject().put("choiceId", "c2")));
        // Same config and parameter but a different choiceId counts as a new choice; this entry
        // has no armIndex at all.
        new DispatchRunnable(bridge, "theme", next, 12).run();
        assertEquals(2, events().size());
    }
}
