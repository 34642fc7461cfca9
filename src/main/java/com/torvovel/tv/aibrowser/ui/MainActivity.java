/*
 * The main browser screen: it builds views through lazy bindings, starts the status-check thread
 * under a shared lock, and wires view models, LiveData observers and button listeners. Back
 * presses toggle an exit popup that shows the open tab count. A global focus listener is created
 * in onCreate, then added in onResume and removed in onPause. The running activity is exposed
 * through a static field while it exists.
 */
package com.torvovel.tv.aibrowser.ui;

import analytics.Analytics;

import app.telvirix.NetUtil;
import app.telvirix.NetWatchThread;
import app.telvirix.AppState;
import app.telvirix.ServerManager;

import servertype.ServerKind;

import app.browser.ActionHandler;

import app.browser2.BrowserSession;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torvovel.tv.aibrowser.R;

import app.net.Provider;

import mainscreen.ActionClickListener;
import mainscreen.ButtonClickListener;
import app.startup.FocusNavigator;
import app.startup.GdprIdleHandler;
import mainscreen.LazyProvider;
import mainscreen.StateObserver;

import databinding.MainBinding;
import databinding.RootBinding;

import base.BaseActivity;

import observers.ObserverWrapper;

import viewmodel.AnalyticsTracker;
import viewmodel.ProgramUpdater;

import lazy.LazyValue;

public final class MainActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no MainActivity is alive.
     */
    public static MainActivity instance;
    public FocusNavigator focusListener;
    /**
     * Each holder builds its value on first getValue() and returns that same value afterwards. The
     * integer passed to LazyProvider chooses which object it builds.
     */
    public final LazyValue viewModelLazy = new LazyValue(new Provider(3));
    public final LazyValue rootBindingLazy = new LazyValue(new LazyProvider(this, 0));
    public final LazyValue bindingLazy = new LazyValue(new LazyProvider(this, 1));
    public final LazyValue exitPopupLazy = new LazyValue(new LazyProvider(this, 2));

    @Override // android.app.Activity
    public final void onBackPressed() {
        // A first back press shows the popup, and a second one while it is showing only dismisses
        // it. The activity is not finished here.
        PopupWindow popupWindow = (PopupWindow) this.exitPopupLazy.getValue();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        ((MainBinding) this.bindingLazy.getValue()).tabCountText.setText(String.valueOf(BrowserSession.INSTANCE.states.size()));
        ((PopupWindow) this.exitPopupLazy.getValue()).showAtLocation(((RootBinding) this.rootBindingLazy.getValue()).root, 80, 0, 0);
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This forces the root binding, so later getValue() calls on it return the view now set as
        // content.
        setContentView(((RootBinding) this.rootBindingLazy.getValue()).root);
        instance = this;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.viewModelLazy.getValue();
        String string = getString(R.string.default_page);
        Analytics.instance.logEvent("start_server");
        // The tracker listens to both AppState lists, for its state changes and for its JSON
        // updates.
        AppState.listeners.add(analyticsTracker);
        AppState.jsonListeners.add(analyticsTracker);
        ServerKind serverKind = ServerKind.AiBrowser;
        Object lock = ServerManager.lock;
        // The status check thread is started only once per process.
        synchronized (lock) {
            // The flag is tested and set under the same lock, so only the first caller configures
            // the server and starts the thread.
            if (!ServerManager.restarting) {
                ServerManager.restarting = true;
                ServerManager.configure(serverKind, string);
                NetWatchThread statusThread = new NetWatchThread();
                statusThread.setName("TelviRix StatusCheckThread");
                statusThread.lastIp = NetUtil.getLocalIp();
                // As a daemon, the thread does not keep the process alive by itself. running is
                // set before start() so the thread sees it from its first pass.
                statusThread.setDaemon(true);
                statusThread.running = true;
                ServerManager.monitor = statusThread;
                statusThread.start();
            }
        }
        // The provider caches per owner and class, so both get() calls return the same
        // ProgramUpdater.
        ViewModelProvider modelProvider = new ViewModelProvider((ViewModelStoreOwner) this);
        LiveData liveData = ((ProgramUpdater) modelProvider.get(ProgramUpdater.class)).result;
        liveData.observe(this, new ObserverWrapper(1, new ActionHandler(1, this)));
        ((ProgramUpdater) modelProvider.get(ProgramUpdater.class)).focusArea.observe(this, new ObserverWrapper(1, new mainscreen.HomePaneObserver(this)));
        // It must exist before onResume registers it with the view tree observer.
        this.focusListener = new FocusNavigator(this);
        MainBinding mainBinding = (MainBinding) this.bindingLazy.getValue();
        mainBinding.homeButton.setOnClickListener(new ButtonClickListener(this, 0));
        // The server button and state observer use the Companion's shared tracker, not the
        // instance from viewModelLazy.
        AnalyticsTracker sharedTracker = AnalyticsTracker.Companion.getInstance();
        mainBinding.serverButton.setOnClickListener(new ActionClickListener(sharedTracker, 1, this));
        sharedTracker.state.observe(this, new ObserverWrapper(1, new StateObserver(mainBinding, 0, this)));
        mainBinding.tabsButton.setOnClickListener(new ButtonClickListener(this, 1));
        mainBinding.settingsButton.setOnClickListener(new ButtonClickListener(this, 2));
        mainBinding.exitButton.setOnClickListener(new ButtonClickListener(this, 3));
        // The handler runs when the main message queue next goes idle, which is after the startup
        // work queued ahead of it.
        Looper.myQueue().addIdleHandler(new GdprIdleHandler(this));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MainActivity", "onNewIntent");
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        // This undoes the registration made in onResume. The null check covers a pause before
        // onCreate has set the listener.
        ViewTreeObserver viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        FocusNavigator focusNavigator = this.focusListener;
        if (focusNavigator != null) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(focusNavigator);
        }
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        ViewTreeObserver viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.addOnGlobalFocusChangeListener(this.focusListener);
        ((AnalyticsTracker) this.viewModelLazy.getValue()).refresh();
    }
}
