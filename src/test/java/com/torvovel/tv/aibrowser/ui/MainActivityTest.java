/*
 * Starts MainActivity under Robolectric against a local socket that accepts connections but never
 * answers, so the catalog request stays pending and the splash stays up. Each start idles the main
 * looper so posted work runs before the assertions. The tests then push an empty program list
 * through the ProgramUpdater view model, press back to open and close the exit popup, and start
 * the activity twice to check that consent is requested once. ShadowLog lines show which analytics
 * events and consent requests happened.
 */
package com.torvovel.tv.aibrowser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.other.SplashFragment;

import compat.CompatHelper;

import databinding.MainBinding;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import viewmodel.ProgramUpdater;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The catalog's server: it takes the request and does not answer (yet). */
    private ServerSocket catalog;

    @Before
    public void catalogPending() throws IOException {
        // Port 0 lets the system pick a free port, and the socket is never accepted on, so a
        // request gets a connection but no reply.
        catalog = new ServerSocket(0);
        // Set before any activity starts, so content.server points at the silent socket.
        System.setProperty("content.server", "http://localhost:" + catalog.getLocalPort());
    }

    @After
    public void stop() throws IOException {
        // Cleared and closed after each test so the next test starts with a new port.
        System.clearProperty("content.server");
        catalog.close();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posted during setup before any assertion reads state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static long logged(String tag, String message) {
        // Counts log lines under the tag whose message matches exactly; lines add up across
        // several starts within one test.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void startsThroughTheApplicationAndKeepsTheSplashUntilTheCatalogArrives() {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof JoyeApplication);
        assertTrue(logged("FirebaseAnalytics", "event start_server") > 0);
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.splash_container) instanceof SplashFragment);

        // An empty list still counts as the catalog arriving, and it is that arrival which removes
        // the splash.
        new ViewModelProvider(activity).get(ProgramUpdater.class).programs.update(List.of());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fragments.findFragmentById(R.id.splash_container));
    }

    @Test
    public void backTogglesThePopupWithTheTabCount() {
        MainActivity activity = start();
        PopupWindow popup = (PopupWindow) activity.exitPopupLazy.getValue();

        activity.onBackPressed();
        assertTrue(popup.isShowing());
        // No browser tab has been opened in this test, so the popup's tab count reads 0.
        assertEquals("0", ((MainBinding) activity.bindingLazy.getValue()).tabCountText.getText().toString());

        activity.onBackPressed();
        assertFalse(popup.isShowing());
    }

    @Test
    public void consentIsAskedOnceWhenTheMainScreenIsIdle() {
        // Resetting the static consent state makes the count start from this test.
        CompatHelper.consentInformation = null;
        start();
        // The second start must not ask again, so the message appears once across both starts.
        start();
        assertEquals(1, logged("GdprHelper", "reqGdpr"));
        assertTrue(CompatHelper.canRequestAds());
    }
}
