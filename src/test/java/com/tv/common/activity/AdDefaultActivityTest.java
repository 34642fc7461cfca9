/*
 * Exercises the in-house ad screen AdDefaultActivity under Robolectric. Before each test,
 * AdManager is initialised and its finish callback is set to count into a field. One test checks
 * the screen's title, its action button and its show event, that back leaves the screen open, and
 * that the skip button closes it and ends the ad flow exactly once. The other test checks that the
 * action button hands off to the cast app's purchase page and then closes. Analytics events are
 * read back from Robolectric's captured log.
 */
package com.tv.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvovel.tv.aibrowser.R;

import ads.video2.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdDefaultActivityTest {
    /**
     * Incremented by AdManager.callback; the first test expects exactly 1 once the screen is
     * destroyed, so a second call would fail it.
     */
    private int finished;

    @Before
    public void adsMayBeRequested() {
        AdManager.init(RuntimeEnvironment.getApplication());
        AdManager.callback = () -> finished++;
    }

    /**
     * Counts the FirebaseAnalytics log entries whose message matches exactly, so the "> 0" checks
     * also pass when an event is logged more than once.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void theHouseAdShowsItsButtonsStaysOnBackAndEndsTheAdFlowWhenClosed() {
        ActivityController<AdDefaultActivity> controller = Robolectric.buildActivity(AdDefaultActivity.class).setup();
        AdDefaultActivity activity = controller.get();
        assertEquals("Watch without ads", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_button).getVisibility());
        assertTrue(logged("event default_ad_show") > 0);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.skip_button).performClick();
        assertTrue(activity.isFinishing());
        // The count is checked only after the full pause, stop and destroy, so the flow end may be
        // signalled at the skip click or at any of these steps.
        controller.pause().stop().destroy();
        assertEquals(1, finished);
    }

    @Test
    public void thePurchaseButtonOpensThePurchasePageAndCloses() {
        AdDefaultActivity activity = Robolectric.buildActivity(AdDefaultActivity.class).setup().get();
        activity.findViewById(R.id.action_button).performClick();

        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tv.casttv.ui.activity.MainActivity", purchase.getComponent().getClassName());
        assertEquals(3, purchase.getIntExtra("to_params_frag", 0));
        assertTrue(logged("event default_ad_click") > 0);
        assertTrue(activity.isFinishing());
    }
}
