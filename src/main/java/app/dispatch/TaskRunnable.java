/*
 * Packs many small actions into one Runnable class: the constructor stores a kind code and a
 * target object, and run() switches on the kind, casts the target to the type that branch expects
 * and performs that one action. Kind and target must be paired correctly, because a mismatched
 * target fails with a ClassCastException at the cast. Kinds 0 to 24 other than 3 have their own
 * branch, while 3 and every other value reach the default branch, which treats the target as a
 * CacheManager and fetches remote config. Kind 9 hands off to dispatchResult.
 */
package app.dispatch;

import H2.N0_2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.N_2;

import app.browser.BrowserMenuController;
import app.config.RemoteConfigLoader;
import app.mouse.MouseManager;
import app.main.MessageReceiver;
import app.media.CacheManager;
import app.message.MessageKey;
import app.programs.ProgramAdapter;
import app.browser2.BrowserSession;
import app.telvirix.AppState;
import app.state.JsonListener;

import com.google.android.gms.internal.ads.Gq;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;
import com.tv.common.activity.AdDefaultActivity;
import com.tv.common.activity.ImaAdActivity;

import i0.a0_2;
import i0.i0_2;
import i0.x_2;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import r1.A_2;
import r1.C_2;
import r1.E_2;

/**
 * Runs one of several small tasks on {@code target}, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction, so every run() of one instance performs the same branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing when task.d is null. A non-null result value goes to every listener, and a null
     * value sends the result's throwable to task.c instead.
     */
    private final void dispatchResult() {
        E_2 task = (E_2) this.target;
        C_2 result = task.d;
        if (result != null) {
            Object value = result.a;
            if (value != null) {
                // listeners are notified while the task is locked
                synchronized (task) {
                    // The listener collection is copied first, so a listener that adds or removes
                    // listeners during onResult changes only the original and does not disturb
                    // this iteration.
                    Iterator it = new ArrayList(task.a).iterator();
                    while (it.hasNext()) {
                        ((A_2) it.next()).onResult(value);
                    }
                }
            } else {
                Throwable th = result.b;
                task.c(th);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((c.l_2) this.target).invalidateOptionsMenu();
                return;
            case 1:
                c.k_2 executor = (c.k_2) this.target;
                // The callback in executor.I runs at most once per assignment because the field is
                // cleared right after. If the callback throws, the field stays set.
                Runnable callback = executor.I;
                if (callback != null) {
                    callback.run();
                    executor.I = null;
                }
                return;
            case 2:
                c.m_2.b((c.m_2) this.target);
                return;
            case 4:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, so nothing is recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        // reading the static field makes sure the class is initialised
                        Class threadClass = D.f_2.a;
                        activity.recreate();
                        return;
                    }
                    Class threadClass = D.f_2.a;
                    // Only SDK 26 and 27 set this flag, and only those levels need the reflective
                    // method in D.f_2.f. With the flag set and that method null, the code skips
                    // straight to the plain recreate.
                    int relaunchFlag = 0;
                    if (sdkInt == 26 || sdkInt == 27) {
                        relaunchFlag = 1;
                    }
                    Method method = D.f_2.f;
                    if (relaunchFlag == 0 || method != null) {
                        if (D.f_2.e != null || D.f_2.d != null) {
                            try {
                                // Both reflected values must be non-null to continue. Any
                                // exception here lands in the outer catch and ends in the plain
                                // recreate.
                                Object token = D.f_2.c.get(activity);
                                if (token != null) {
                                    Object thread = D.f_2.b.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        D.e_2 callbacks = new D.e_2(activity);
                                        // These callbacks stay registered only until the post in
                                        // the finally block runs, which happens even when the try
                                        // returns.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = D.f_2.g;
                                        try {
                                            handler.post(new n.k_2(callbacks, token, 1));
                                            try {
                                                // Levels 28 and above returned earlier, so this
                                                // branch covers the remaining levels other than 26
                                                // and 27, for which a normal recreate is enough once
                                                // the callbacks are in place.
                                                if (sdkInt != 26 && sdkInt != 27) {
                                                    activity.recreate();
                                                    return;
                                                }
                                                // Called with the token and eight fixed arguments,
                                                // in the exact order the reflected method expects.
                                                method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                return;
                                            } finally {
                                                // Posted in every case after the first post
                                                // succeeds, including the early returns, so the
                                                // registered callbacks are always handed to the
                                                // cleanup task.
                                                handler.post(new n.k_2(application, callbacks, 2));
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            } catch (Throwable ignoredOuter) {
                            }
                        }
                    }
                    // fall back to a plain recreate when the reflective path is unavailable or failed
                    activity.recreate();
                    return;
                }
                return;
            case 5:
                ArrayList transitioningViews = (ArrayList) this.target;
                Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                // The views are passed to a0_2.a together with the constant 4.
                a0_2.a(4, transitioningViews);
                return;
            case 6:
                x_2 fragment = (x_2) this.target;
                i0_2 viewOwner = fragment.v0;
                Bundle restoredState = fragment.K;
                // The saved Bundle is applied once and then cleared, so a later run passes null
                // instead of reapplying old state.
                viewOwner.M.b(restoredState);
                fragment.K = null;
                return;
            case 7:
                N_2 processOwner = (N_2) this.target;
                N_2 sharedOwner = N_2.P;
                Intrinsics.checkNotNullParameter(processOwner, "this$0");
                // Example: I == 0 and H == 0 gives ON_PAUSE, then ON_STOP with K set. I > 0 skips
                // both events unless J was already true from an earlier run and H is 0.
                if (processOwner.I == 0) {
                    processOwner.J = true;
                    processOwner.M.f(androidx.lifecycle.o_2.ON_PAUSE);
                }
                if (processOwner.H == 0 && processOwner.J) {
                    processOwner.M.f(androidx.lifecycle.o_2.ON_STOP);
                    processOwner.K = true;
                    return;
                }
                return;
            case 8:
                InputStream inputStream = (InputStream) this.target;
                HashMap cache = r1.o_2.a;
                D1.i_2.b(inputStream);
                return;
            case 9:
                dispatchResult();
                return;
            case 10:
                C2.l_2 source = (C2.l_2) this.target;
                // The source is wrapped in a T.d_2 task of kind 7 and handed to its d object's h
                // method.
                T.d_2 task = new T.d_2(7, source);
                ((D2.l_2) source.d).h(task);
                return;
            case 11:
                int stateCode = h.E_2.c;
                ((N0_2) this.target).c();
                return;
            case 12:
                I2.v_2 collector = (I2.v_2) this.target;
                // The same event-time object is used both for the 1028 call and inside the I2.q_2
                // built for it.
                I2.b_2 eventTime = collector.M();
                collector.R(eventTime, 1028, new I2.q_2(eventTime, 1));
                collector.M.k();
                return;
            case 13:
                L2.g_2 reference = (L2.g_2) this.target;
                // J works as a done flag, so the detach, the removal from K.T and the session call
                // happen only on the first run.
                if (!reference.J) {
                    L2.l_2 session = reference.I;
                    if (session != null) {
                        session.d(reference.H);
                    }
                    reference.K.T.remove(reference);
                    reference.J = true;
                    return;
                }
                return;
            case 14:
                ((L2.d_2) this.target).d(null);
                return;
            case 15:
                Y2.g_2 codecCallback = (Y2.g_2) this.target;
                Object lock = codecCallback.a;
                synchronized (lock) {
                    // Once l is set, runs leave the counter untouched.
                    if (!codecCallback.l) {
                        // Example: k = 1 becomes 0 and calls a(). k = 0 becomes -1 and reports an
                        // IllegalStateException through b.
                        long pending = codecCallback.k - 1;
                        codecCallback.k = pending;
                        if (pending <= 0) {
                            if (pending < 0) {
                                codecCallback.b(new IllegalStateException());
                            } else {
                                codecCallback.a();
                            }
                        }
                    }
                }
                return;
            case 16:
                q3.d_2 controlView = (q3.d_2) this.target;
                int viewState = q3.d_2.h0;
                controlView.w();
                return;
            case 17:
                H3.k_2 surfaceView = (H3.k_2) this.target;
                Surface surface = surfaceView.O;
                // Listeners get y(null) only when a Surface exists, so they drop it before it is
                // released below.
                if (surface != null) {
                    Iterator it = ((CopyOnWriteArrayList) surfaceView.H).iterator();
                    while (it.hasNext()) {
                        ((H2.E_2) it.next()).H.y(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.N;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled after release, so a repeated run finds nothing to detach
                // or release.
                surfaceView.N = null;
                surfaceView.O = null;
                return;
            case 18:
                I5.c_2 helper = (I5.c_2) this.target;
                Object sharedLock = I5.c_2.m;
                // Calls b on the helper with false.
                helper.b(false);
                return;
            case 19:
                String json = (String) this.target;
                AppState appState = AppState.INSTANCE;
                Intrinsics.checkNotNullParameter(json, "$json");
                for (JsonListener listener : (Set<JsonListener>) AppState.jsonListeners) {
                    // Each listener's exception is swallowed, so one failing listener does not
                    // stop the rest from getting the JSON.
                    try {
                        ((MessageReceiver) listener).onJson(json);
                    } catch (Exception ignoredListener) {
                    }
                }
                return;
            case 20:
                Map.Entry entry = (Map.Entry) this.target;
                AppState appState2 = AppState.INSTANCE;
                Intrinsics.checkNotNullParameter(entry, "$entry");
                Iterator entryIterator = AppState.entryListeners.iterator();
                if (entryIterator.hasNext()) {
                    Gq.y(entryIterator.next());
                    Object key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                    MessageKey messageKey = (MessageKey) key;
                    throw null;
                }
                return;
            case 21:
                BrowserMenuController browserMenuController = (BrowserMenuController) this.target;
                Intrinsics.checkNotNullParameter(browserMenuController, "this$0");
                int cursorMode = 0;
                // If reading the settings throws, cursorMode stays 0 and the cursor is shown.
                try {
                    cursorMode = browserMenuController.settings.cursorMode;
                } catch (Exception ignoredMode) {
                }
                MouseManager mouseManager = browserMenuController.mouseManager;
                if (cursorMode == 0) {
                    mouseManager.setCursorVisible(true);
                } else {
                    try {
                        // Only mode 1 goes on. Other nonzero modes, or a read that throws, leave
                        // the cursor as it is.
                        if (browserMenuController.settings.cursorMode != 1) {
                            return;
                        }
                    } catch (Exception ignoredCheck) {
                        return;
                    }
                    // The pending hide timer is cancelled before the cursor is hidden, so a timer
                    // firing later cannot act on the cursor again.
                    CountDownTimer countDownTimer = mouseManager.hideTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    mouseManager.setCursorVisible(false);
                    BrowserSession browserSession = BrowserSession.INSTANCE;
                    View currentView = browserSession.getCurrentView();
                    // Focus is requested only when the session has a current view that is not
                    // already focused.
                    if (currentView != null && !currentView.isFocused()) {
                        currentView.requestFocus();
                    }
                }
                return;
            case 22:
                ProgramAdapter programsAdapter = (ProgramAdapter) this.target;
                int defaultIndex = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(programsAdapter, "$programsAdapter");
                // With no focused view stored in the adapter, nothing happens.
                View view = (View) programsAdapter.focusedView;
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            case 23:
                F7.s_2 focusRef = (F7.s_2) this.target;
                int defaultIndex2 = VideoPlayActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(focusRef, "$focusView");
                // The view is read from the holder's H field at run time, so whatever H holds when
                // the task runs gets focus.
                View view2 = (View) focusRef.H;
                if (view2 != null) {
                    view2.requestFocus();
                    return;
                }
                return;
            case 24:
                ImaAdActivity imaAdActivity = (ImaAdActivity) this.target;
                int adState = ImaAdActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(imaAdActivity, "this$0");
                ((AdDefaultActivity) imaAdActivity).refreshAdViews();
                return;
            default:
                // Reached by kind 3 and by any kind outside 0 to 24, so the target must be a
                // CacheManager for those kinds.
                RemoteConfigLoader.fetchConfig(((CacheManager) this.target).context);
                return;
        }
    }
}
