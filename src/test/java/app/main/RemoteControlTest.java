package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.BrowserMenuController;
import app.browser2.BrowserSession;
import app.dispatch.TaskRunnable;
import app.mouse.MouseManager;
import app.telvirix.AppState;
import viewmodel.AnalyticsTracker;

/** The phone's messages (as ReadThread posts them) reach the screen in front: a key on the main screen, the mouse on the browser's cursor. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    @After
    public void fresh() {
        BrowserSession.INSTANCE.clear();
        AppState.jsonListeners.clear();
    }

    private static void receive(String json) {
        AppState.jsonListeners.add(AnalyticsTracker.getInstance());
        AppState.mainHandler.post(new TaskRunnable(19, json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePhonesBackKeyOpensTheMainScreensPopup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        receive("{\"type\":\"key\",\"keyCode\":4}");
        assertTrue(((PopupWindow) activity.exitPopupLazy.getValue()).isShowing());
    }

    @Test
    public void thePhonesMouseMovesTheBrowsersCursor() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.Companion.open(screen, "https://example.com/a");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        MouseManager mouse = ((BrowserMenuController) browser.controlModeManager.getValue()).mouseManager;
        float x = mouse.cursorX;
        float y = mouse.cursorY;

        receive("{\"type\":\"mouse\",\"x\":40,\"y\":30,\"event\":0}");
        assertEquals(x + 40, mouse.cursorX, 0.5f);
        assertEquals(y + 30, mouse.cursorY, 0.5f);
    }
}
