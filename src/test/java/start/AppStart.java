/*
 * Runs the whole app under Robolectric as a scripted session instead of checking anything. A
 * static task list mirrors the device's activity stack. start adds the launcher, follow pushes
 * what the app started and drops what finished, and the TaskActivity shadow widens finishAffinity
 * over that list. Each step acts, drives the main looper with run, calls follow, completes web
 * view loads with finishPageLoads, and records the screen with show, in that order. Windows come
 * from WindowManagerGlobal, and the last visible one is treated as the top.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README "Start"), not a test: Robolectric creates the application from the
 * manifest and launches its launcher activity; prints the visible text, writes a screenshot to
 * target/screens/, presses the keys of -Dstart.keys (e.g. BACK,DPAD_RIGHT; a number waits that many
 * seconds) one by one, then keeps the main looper running for -Dstart.seconds; an activity that
 * finishes goes. -Dstart.prefs (KEY=VALUE,...) stores values in the app's preferences first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi", shadows = AppStart.TaskActivity.class)
public class AppStart {
    /** The app's activities, bottom to top, as the device's task keeps them. */
    private static final List<ActivityController<? extends Activity>> task = new ArrayList<>();
    /** The page each web view last loaded as far as the harness is concerned. */
    private static final Map<WebView, String> pages = new WeakHashMap<>();

    @Test
    public void start() throws Exception {
        // Sends the app's log to the console so it interleaves with the printed screens.
        ShadowLog.stream = System.out;
        // without -Dcontent.server the content server runs in-process
        if (System.getProperty("content.server", "").isEmpty()) {
            // The port is read back from the server, so the property points at whatever port it
            // bound.
            contentserver.ContentServer server = new contentserver.ContentServer(new File("stubs/content"), 0);
            System.setProperty("content.server", "http://localhost:" + server.getPort());
        }
        Context context = RuntimeEnvironment.getApplication();
        // An empty property splits into one empty entry, which has no "=" and is skipped. The
        // split limit of 2 keeps later "=" in the value, so "a=12,b=x=y" stores the Integer 12 and
        // the String "x=y".
        for (String pref : System.getProperty("start.prefs", "").split(",")) {
            String[] kv = pref.split("=", 2);
            if (kv.length == 2) {
                prefs.PreferenceStore.getInstance().put(kv[0].trim(), kv[1].matches("-?\\d+") ? (Object) Integer.valueOf(kv[1]) : kv[1]);
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher comes from the manifest's launch intent, so the same command works for
        // whichever activity is declared as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("app " + context.getClass().getName() + ", launcher " + launcher.getName());
        // The launcher becomes the bottom of the task, and run lets its start-up work settle
        // before the first screenshot.
        task.add(Robolectric.buildActivity(launcher, launch).setup());
        run(500);
        show("start");

        String keys = System.getProperty("start.keys", "");
        // n numbers the screenshots in step order across keys and waits, so "BACK,2" yields 1-BACK
        // and 2-2s.
        int n = 0;
        for (String key : keys.split(",")) {
            if (key.isBlank()) {
                continue;
            }
            if (key.trim().matches("\\d+")) {
                // a number waits that many seconds
                run(Long.parseLong(key.trim()) * 1000);
                follow();
                show(++n + "-" + key.trim() + "s");
                continue;
            }
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
            press(code);
            run(300);
            // Anything the key started is launched, and finished activities removed, before web
            // loads are completed, so newly shown web views get their callbacks too.
            follow();
            finishPageLoads();
            // An empty task means the last activity finished, leaving nothing to press or draw.
            if (task.isEmpty()) {
                System.out.println("the app has closed");
                return;
            }
            show(++n + "-" + key.trim());
        }

        long seconds = Long.getLong("start.seconds", 0);
        if (seconds > 0) {
            // the phone's keys come as a TV remote's: the window leaves touch mode, which a TV never has
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            // ensureTouchMode is not public, so it is reached by reflection on the top window's
            // ViewRootImpl, which is that view's parent.
            Method ensureTouchMode = ViewRootImpl.class.getDeclaredMethod("ensureTouchMode", boolean.class);
            ensureTouchMode.setAccessible(true);
            ensureTouchMode.invoke(windows.get(windows.size() - 1).getParent(), false);
            System.out.println("running for " + seconds + " s");
            // each second what the phone starts meanwhile opens too, and a changed screen is shown
            String seen = text();
            for (long s = 1; s <= seconds && !task.isEmpty(); s++) {
                run(1000);
                follow();
                finishPageLoads();
                if (!text().equals(seen)) {
                    seen = text();
                    show(s + "s");
                }
            }
            show("end");
        }
    }

    /**
     * Launches the activity the app started last, as the device would: the one below stops (its
     * window hides); one already running that the intent reorders to the front gets the intent and
     * comes back. An activity that has finished goes, and the one below it comes back.
     */
    private static void follow() throws InterruptedException {
        // Only one started intent is taken per call, so each follow pushes at most one activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null && intent.getComponent() != null) {
            try {
                Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> running = task.stream()
                        .filter(c -> c.get().getClass() == activity && !c.get().isFinishing()).findFirst().orElse(null);
                // The current top stops and hides before the new one arrives, as a covered
                // activity would.
                hide(task.get(task.size() - 1));
                if (running != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                    task.remove(running);
                    task.add(running);
                    // newIntent delivers the intent to the existing instance; show then restarts
                    // and resumes it, since hide had stopped it.
                    show(running.newIntent(intent));
                } else {
                    task.add(Robolectric.buildActivity(activity, intent).setup());
                }
                run(300);
            } catch (ClassNotFoundException e) {
                // An intent for a class absent from the classpath is reported and not followed, so
                // the session goes on.
                System.out.println("started " + intent.getComponent().getClassName() + ", not in the build yet");
            }
        }
        // Iterates over a copy because finished controllers are removed during the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(task)) {
            if (controller.get().isFinishing()) {
                // The one below comes back only when the removed activity was on top; one
                // finishing lower down leaves the screen as it is.
                boolean top = controller == task.get(task.size() - 1);
                hide(controller);
                controller.destroy();
                task.remove(controller);
                if (top && !task.isEmpty()) {
                    show(task.get(task.size() - 1));
                }
                run(300);
            }
        }
    }

    /**
     * finishAffinity as on a device: the activities below the caller in its task finish with it (the
     * app's activities share one affinity); Robolectric's own shadow finishes only the caller.
     */
    @Implements(Activity.class)
    public static class TaskActivity extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        protected void finishAffinity() {
            super.finishAffinity();
            // Walks up from the bottom and stops at the caller, so activities above the caller
            // keep running; if the caller is not in the task, every listed activity finishes.
            for (int i = 0; i < task.size() && task.get(i).get() != activity; i++) {
                task.get(i).get().finish();
            }
        }
    }

    private static void hide(ActivityController<? extends Activity> controller) {
        // The decor view's visibility records whether the activity is shown, so hiding twice never
        // pauses and stops an already stopped activity.
        if (controller.get().getWindow().getDecorView().getVisibility() == View.VISIBLE) {
            controller.pause().stop();
            controller.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
    }

    private static void show(ActivityController<? extends Activity> controller) {
        // Only a hidden, and therefore stopped, activity is restarted and resumed, which keeps the
        // stop, restart, resume order valid.
        if (controller.get().getWindow().getDecorView().getVisibility() != View.VISIBLE) {
            controller.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            controller.restart().resume();
        }
    }

    /** Each web view's new page finishes loading as the device's engine would tell its clients. */
    private static void finishPageLoads() {
        // Every window is walked, so web views in dialogs and popups get their callbacks as well.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            finishPageLoads(window);
        }
    }

    private static void finishPageLoads(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // put records the URL before the client is checked and returns the previous one, so
            // each new URL is reported once. A URL reloaded unchanged, a javascript: URL, and a
            // page loaded while no client was set get no callbacks.
            if (url != null && !url.startsWith("javascript:") && !url.equals(pages.put(web, url)) && web.getWebViewClient() != null) {
                // The client hears start, full progress and finish in that order; idling then runs
                // whatever those callbacks posted.
                web.getWebViewClient().onPageStarted(web, url, null);
                if (shadowOf(web).getWebChromeClient() != null) {
                    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                }
                web.getWebViewClient().onPageFinished(web, url);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper for about this long, its clock following the real one. */
    private static void run(long millis) throws InterruptedException {
        // The do-while always runs at least one step. Each step moves the looper clock 50 ms and
        // then sleeps 50 ms, so the two clocks advance together; run(300) takes about six steps.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** Sends a key press to the top window, the way the device's input would. */
    private static void press(int code) {
        View top = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // The last visible window in the list is taken as the top.
            top = window.getVisibility() == View.VISIBLE ? window : top;
        }
        ViewRootImpl root = (ViewRootImpl) top.getParent();
        // a window takes keys only while it has the focus, which the device gives the top one
        root.windowFocusChanged(true);
        // Idling lets the focus change settle before the key arrives.
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair reads as a short press, not a long one.
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    /** Prints the text each window shows and draws the windows into target/screens/NAME.png. */
    private static void show(String name) throws Exception {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The first window fixes the screenshot's size, and the other windows are placed inside
        // it.
        View base = windows.get(0);
        Rect screen = new Rect(0, 0, base.getWidth(), base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("== " + name);
        for (View window : windows) {
            if (window.getVisibility() != View.VISIBLE) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            collectText(window, text);
            System.out.println("[" + window.getClass().getSimpleName() + "]" + text);
            Rect at = new Rect(screen);
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams && window != base) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
                // Places a window of its current size within the screen by its gravity and its x
                // and y offsets.
                Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), screen, lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        // The step name is used as the file name, so a later step or run with the same name
        // overwrites the earlier screenshot.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file);
    }

    /**
     * Hidden windows add nothing, since collectText skips views that are not shown.
     */
    private static String text() {
        StringBuilder text = new StringBuilder();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            collectText(window, text);
        }
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // " *" marks the focused view and " | " separates the others, giving for example " |
            // Home * Search".
            text.append(view.isFocused() ? " *" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof WebView) {
            // A web view is shown by the URL it last loaded, since its page has no text views.
            text.append(view.isFocused() ? " *" : " | ").append("web ").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // a focused group (a tile, a menu row) marks the text it holds
            boolean focused = group.isFocused() && !(group instanceof WebView);
            text.append(focused ? " *{" : "");
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
            text.append(focused ? " }" : "");
        }
    }
}
