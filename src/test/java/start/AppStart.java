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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class AppStart {
    /** The activities on screen, the last one on top. */
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // without -Dcontent.server the content server runs in-process
        if (System.getProperty("content.server", "").isEmpty()) {
            contentserver.ContentServer server = new contentserver.ContentServer(new File("stubs/content"), 0);
            System.setProperty("content.server", "http://localhost:" + server.getPort());
        }
        Context context = RuntimeEnvironment.getApplication();
        for (String pref : System.getProperty("start.prefs", "").split(",")) {
            String[] kv = pref.split("=", 2);
            if (kv.length == 2) {
                prefs.PreferenceStore.getInstance().put(kv[0].trim(), kv[1].matches("-?\\d+") ? (Object) Integer.valueOf(kv[1]) : kv[1]);
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("app " + context.getClass().getName() + ", launcher " + launcher.getName());
        activities.add(Robolectric.buildActivity(launcher, launch).setup());
        run(500);
        show("start");

        String keys = System.getProperty("start.keys", "");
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
            follow();
            show(++n + "-" + key.trim());
        }

        long seconds = Long.getLong("start.seconds", 0);
        if (seconds > 0) {
            // the phone's keys come as a TV remote's: the window leaves touch mode, which a TV never has
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            Method ensureTouchMode = ViewRootImpl.class.getDeclaredMethod("ensureTouchMode", boolean.class);
            ensureTouchMode.setAccessible(true);
            ensureTouchMode.invoke(windows.get(windows.size() - 1).getParent(), false);
            System.out.println("running for " + seconds + " s");
            // each second an activity the app started (e.g. by the phone) is launched, and a changed screen shown
            String seen = text();
            for (long s = 1; s <= seconds; s++) {
                run(1000);
                follow();
                if (!text().equals(seen)) {
                    seen = text();
                    show(s + "s");
                }
            }
            show("end");
        }
    }

    /** Launches the activity the app started last, as the device would. */
    private static void follow() throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(activity, intent).setup());
            run(300);
        } catch (ClassNotFoundException e) {
            System.out.println("started " + intent.getComponent().getClassName() + ", not in the build yet");
        }
    }

    /** Runs the main looper for about this long, its clock following the real one; an activity that finished goes. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
                if (controller.get().isFinishing()) {
                    activities.remove(controller);
                    controller.pause().stop().destroy();
                    System.out.println("finished " + controller.get().getClass().getName());
                }
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** Sends a key press to the top window, the way the device's input would. */
    private static void press(int code) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ViewRootImpl root = (ViewRootImpl) windows.get(windows.size() - 1).getParent();
        // a window takes keys only while it has the focus, which the device gives the top one
        root.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    /** Prints the text each window shows and draws the windows into target/screens/NAME.png. */
    private static void show(String name) throws Exception {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View base = windows.get(0);
        Rect screen = new Rect(0, 0, base.getWidth(), base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("== " + name);
        for (View window : windows) {
            StringBuilder text = new StringBuilder();
            collectText(window, text);
            System.out.println("[" + window.getClass().getSimpleName() + "]" + text);
            Rect at = new Rect(screen);
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams && window != base) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
                Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), screen, lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file);
    }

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
            text.append(view.isFocused() ? " *" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof WebView) {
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
