/*
 * Hosts the browser's tabs. Each intent that arrives through initData or onNewIntent becomes a new
 * BrowserFragment registered in the process-wide BrowserSession. The session's fragment field
 * marks the tab on screen, and its states map holds every open tab with its starting text. The
 * screen binding, toolbar, popup and cursor controller are made lazily on first use. Tab changes
 * go through switchToFragment, which shows or adds the fragment and then lets updateNavButtons
 * mirror the current tab in the toolbar. Closing the last tab finishes the activity, and onDestroy
 * empties the session only on a real finish.
 */
package com.torvovel.tv.aibrowser.ui.browser;

import kotlin.jvm.functions.Function0;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.ads.ActivityLogger;
import app.browser.BrowserMenuController;
import app.browser.model.BrowserInfo;
import app.browser2.BrowserFragment;
import app.browser2.BrowserNavClickListener;
import app.browser2.BrowserSession;
import app.browser2.BrowserViewFactory;
import app.browser2.FragmentViewCreatedCallback;
import app.browser2.MainThreadTask;
import app.browser2.MouseUaToggleListener;
import app.browser2.SearchQueryTask;
import app.browser2.ToolbarRefreshClickListener;
import app.browser2.ToolbarVisibilityHandler;
import app.browser2.UrlLoadTask;
import app.databinding.BrowserBinding;
import app.databinding.ToolbarBinding;
import app.leadpage.LeadTurnPageViewManager;

import base.BaseActivity;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.widget.AiWebView;

import db.BookmarkManager;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;

import lazy.LazyValue;

import observers.ObserverWrapper;

import viewmodel.AnalyticsTracker;

/**
 * The browser: its tabs (BrowserFragment, kept in BrowserSession) in the container, the mouse
 * cursor over them, and the toolbar popup that Back shows. Each url, cast page or search the other
 * screens send (Companion.open, openUrl, openSearch) opens in a new tab.
 */
public final class BrowserActivity extends BaseActivity {
    /**
     * The entry point other screens call, for example open with a context and a url as
     * ClickHandler does.
     */
    public static final ActivityLogger Companion = new ActivityLogger();
    /**
     * These are the intent extra keys openTab reads; a missing kind counts as KIND_OPEN.
     */
    public static final String EXTRA_TEXT = "url";
    public static final String EXTRA_KIND = "kind";
    /** Kinds of EXTRA_TEXT: a url to open, a url typed or cast, the keywords of a search. */
    public static final int KIND_OPEN = 0;
    public static final int KIND_URL = 1;
    public static final int KIND_SEARCH = 2;
    /** The page of a browser opened without a url while it has no tab. */
    public static final String DEFAULT_PAGE = "https://www.google.com";

    /**
     * Each lazy value is built by BrowserViewFactory, whose index picks what it makes: 0 the
     * screen binding, 1 the toolbar, 2 the popup and 3 the cursor controller. The casts in the
     * getters below depend on these indexes.
     */
    public final Lazy binding = new LazyValue(new BrowserViewFactory(this, 0));
    public final Lazy views = new LazyValue(new BrowserViewFactory(this, 1));
    public final Lazy popupWindow = new LazyValue(new BrowserViewFactory(this, 2));
    public final Lazy controlModeManager = new LazyValue(new BrowserViewFactory(this, 3));
    public final FragmentHost fragmentController = new FragmentHost();
    /** The page-turn hint; MouseManager's path to it is never taken (its pageTurnCount stays 0), so none is made. */
    public LeadTurnPageViewManager leadTurnPageViewManager;

    /** The screen's fragment manager, as the tab switch reads it. */
    public final class FragmentHost {
        /**
         * Reads the manager on each call rather than holding it.
         */
        public FragmentManager getManager() {
            return getSupportFragmentManager();
        }
    }

    @Override
    public ViewBinding createBinding() {
        // The first access creates the binding; later reads, as in onBackPressed, get the same
        // instance.
        return (ViewBinding) binding.getValue();
    }

    @Override
    public void initData() {
        openTab(getIntent());
    }

    @Override
    public void initListeners() {
        // getViews creates the toolbar binding on its first call.
        ToolbarBinding toolbar = getViews();
        // One listener class serves both buttons; its index tells it which button it handles.
        toolbar.mouseButton.setOnClickListener(new MouseUaToggleListener(this, toolbar, 0));
        toolbar.uaButton.setOnClickListener(new MouseUaToggleListener(this, toolbar, 1));
        // The icons start from the stored modes; a mode that is still null counts as off, because
        // Boolean.TRUE.equals(null) is false.
        toolbar.mouseButton.setImageResource(Boolean.TRUE.equals(getViewModel().mouseMode.getValue()) ? R.drawable.ic_mouse : R.drawable.ic_mouse_off);
        toolbar.uaButton.setImageResource(Boolean.TRUE.equals(getViewModel().uaMode.getValue()) ? R.drawable.ic_mobile_on : R.drawable.ic_mobile_off);
        // Indexes 0 to 6 tell the shared listener which toolbar action to run.
        toolbar.historyButton.setOnClickListener(new BrowserNavClickListener(this, 0));
        toolbar.windowButton.setOnClickListener(new BrowserNavClickListener(this, 1));
        toolbar.exitButton.setOnClickListener(new BrowserNavClickListener(this, 2));
        toolbar.homeButton.setOnClickListener(new BrowserNavClickListener(this, 3));
        toolbar.bookmarkButton.setOnClickListener(new BrowserNavClickListener(this, 4));
        toolbar.goBackButton.setOnClickListener(new BrowserNavClickListener(this, 5));
        toolbar.forwardButton.setOnClickListener(new BrowserNavClickListener(this, 6));
        toolbar.reloadButton.setOnClickListener(new ToolbarRefreshClickListener(0));
        toolbar.stopButton.setOnClickListener(new ToolbarRefreshClickListener(1));
        // the cursor shows in the mouse mode, else hides and the page takes the focus
        getViewModel().mouseMode.observe(this, new ObserverWrapper(1, new ToolbarVisibilityHandler(this, 1)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the launching one.
        setIntent(intent);
        openTab(intent);
    }

    /** A new tab for the intent's url or search; without one, a first tab on the default page. */
    private void openTab(Intent intent) {
        String text = intent.getStringExtra(EXTRA_TEXT);
        // Without a kind extra, the text loads as a plain url.
        int kind = intent.getIntExtra(EXTRA_KIND, KIND_OPEN);
        // With no text, an existing tab is simply shown again; only a browser with no tab opens
        // DEFAULT_PAGE.
        if (text == null) {
            if (BrowserSession.INSTANCE.fragment != null) {
                return;
            }
            text = DEFAULT_PAGE;
        }
        Function0 load;
        // The kind picks the load step: SearchQueryTask with 1 for search keywords and with 0 for
        // a typed or cast url. Any other value, including unknown kinds, goes to UrlLoadTask.
        if (kind == KIND_SEARCH) {
            load = new SearchQueryTask(text, 1);
        } else if (kind == KIND_URL) {
            load = new SearchQueryTask(text, 0);
        } else {
            // UrlLoadTask receives the url inside Kotlin's Ref.ObjectRef holder rather than as a
            // plain string.
            Ref.ObjectRef url = new Ref.ObjectRef();
            url.element = text;
            load = new UrlLoadTask(0, url);
        }
        // Every call makes a new tab, even for a url that is already open in another tab.
        BrowserFragment fragment = new BrowserFragment();
        // the toolbar shows stop while the tab loads, reload otherwise
        fragment.desktopModeCallback = new ToolbarVisibilityHandler(this, 0);
        // Registering the tab in states is what lets closeWindow find it later; the value is the
        // intent's text, or DEFAULT_PAGE.
        BrowserSession.INSTANCE.states.put(fragment, text);
        // The continuation of the video ad before a page: hides the shown tab, then shows this one.
        new MainThreadTask(this, fragment, load).perform();
    }

    /** The phone's mouse (RemoteControl): event 0 moves the cursor by x and y, 1 clicks where it is. */
    public void onRemoteMouse(float x, float y, int event) {
        // Coordinates are rounded to whole pixels, so x 3.6 and y -1.4 move the cursor by 4 and
        // -1. Any event other than 1 is treated as a move.
        BrowserMenuController controller = (BrowserMenuController) controlModeManager.getValue();
        if (event == 1) {
            controller.click();
        } else {
            controller.move(Math.round(x), Math.round(y));
        }
    }

    /** Makes the tab the current one; load runs once its page exists (null: nothing to load). */
    public void switchToFragment(BrowserFragment fragment, Function0 load) {
        // The tab is made current first, so updateNavButtons at the end reads this tab.
        BrowserSession.INSTANCE.fragment = fragment;
        FragmentManager manager = getSupportFragmentManager();
        // A tab that was added before already has its page, so it is shown and load runs at once.
        if (fragment.isAdded()) {
            // commitNow applies the change synchronously, so the tab is visible before load and
            // updateNavButtons run.
            manager.beginTransaction().show(fragment).commitNow();
            if (load != null) {
                load.invoke();
            }
        } else {
            // A new tab has no view yet. The callback is registered before the add so it is in
            // place when the view is created, and it runs load then.
            manager.registerFragmentLifecycleCallbacks(new FragmentViewCreatedCallback(fragment, this, load, 0), false);
            manager.beginTransaction().add(R.id.container, fragment).commitNow();
        }
        updateNavButtons();
    }

    public ToolbarBinding getViews() {
        return (ToolbarBinding) views.getValue();
    }

    public PopupWindow getPopupWindow() {
        return (PopupWindow) popupWindow.getValue();
    }

    /**
     * The tracker is one shared instance; initListeners and dispatchKeyEvent read its mouseMode
     * and uaMode.
     */
    public AnalyticsTracker getViewModel() {
        return AnalyticsTracker.getInstance();
    }

    /** The toolbar follows the current tab: back and forward as far as it can go, its page's bookmark and domain. */
    public void updateNavButtons() {
        ToolbarBinding toolbar = getViews();
        BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
        // Every lookup is null-guarded. With no tab, or a tab whose view is not created yet, the
        // buttons are disabled, the bookmark is unselected and the domain is blank.
        AiWebView webView = fragment != null && fragment.binding != null ? fragment.binding.webView : null;
        BrowserInfo page = fragment != null ? fragment.browserInfo : null;
        toolbar.goBackButton.setEnabled(webView != null && webView.canGoBack());
        toolbar.forwardButton.setEnabled(webView != null && webView.canGoForward());
        // The button is selected when a bookmark row has this page's url; each refresh queries the
        // database.
        toolbar.bookmarkButton.setSelected(page != null && BookmarkManager.Companion.getInstance(this).find(page) != null);
        toolbar.domainText.setText(page != null ? page.domain : "");
    }

    /** Bookmarks the current tab's page, or removes its bookmark. */
    public void toggleBookmark() {
        BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
        BrowserInfo page = fragment != null ? fragment.browserInfo : null;
        // browserInfo is set only once Sf sees a page finish, so before that there is nothing to
        // bookmark.
        if (page == null) {
            return;
        }
        BookmarkManager bookmarks = BookmarkManager.Companion.getInstance(this);
        // bookmarked holds the state after the toggle (true when the page had no bookmark), and
        // that state is what track records.
        boolean bookmarked = bookmarks.find(page) == null;
        if (bookmarked) {
            bookmarks.addBookmark(page);
        } else {
            // The delete matches by url, so every bookmark row with this url goes.
            bookmarks.deleteBookmark(page.url);
        }
        AnalyticsTracker.track("bookmarked", bookmarked);
        // The refresh makes the bookmark button's selected state follow the change.
        updateNavButtons();
    }

    /** Closes the current tab and shows the last one left; the browser closes with its last tab. */
    public void closeWindow() {
        BrowserSession session = BrowserSession.INSTANCE;
        BrowserFragment fragment = session.fragment;
        if (fragment == null) {
            return;
        }
        // The tab leaves both session maps and stops being current before it is removed, so no
        // session state points at the removed fragment.
        session.states.remove(fragment);
        session.bitmaps.remove(fragment);
        session.fragment = null;
        getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        BrowserFragment last = null;
        // This keeps the last key the states map iterates; which tab that is depends on the map's
        // iteration order.
        for (Object tab : session.states.keySet()) {
            last = (BrowserFragment) tab;
        }
        // With no tab left, the activity finishes, and onDestroy then clears the session.
        if (last == null) {
            finish();
            return;
        }
        // With no load, the remaining tab is shown as it was and is not reloaded.
        switchToFragment(last, null);
    }

    /** The main screen comes to the front; the tabs stay open behind it. */
    public void returnToMain() {
        // REORDER_TO_FRONT brings an existing MainActivity forward instead of starting a new one,
        // and this activity and its tabs stay alive.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** Back leaves a full-screen video, else shows or hides the toolbar. */
    @Override
    public void onBackPressed() {
        BrowserFragment fragment = BrowserSession.INSTANCE.fragment;
        // A non-null callback means a video is in full screen; onCustomViewHidden tells the page
        // to leave it.
        if (fragment != null && fragment.getCustomViewCallback() != null) {
            fragment.getCustomViewCallback().onCustomViewHidden();
            return;
        }
        PopupWindow popup = getPopupWindow();
        // Back toggles the popup. super is never called, so Back alone never closes the browser.
        if (popup.isShowing()) {
            popup.dismiss();
            return;
        }
        // The toolbar is refreshed first so the popup shows the current tab's state.
        updateNavButtons();
        popup.showAtLocation(((BrowserBinding) binding.getValue()).root, Gravity.BOTTOM, 0, 0);
    }

    /** In the mouse mode the D-pad and OK drive the cursor. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The event is consumed only in mouse mode and only when the controller handles the key;
        // other keys reach the focused view through super.
        if (Boolean.TRUE.equals(getViewModel().mouseMode.getValue())
                && ((BrowserMenuController) controlModeManager.getValue()).onKey(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // A destroy that is not a finish, such as a configuration change, keeps the tabs; only a
        // real exit clears them.
        if (isFinishing()) {
            BrowserSession.INSTANCE.clear();
        }
        super.onDestroy();
    }
}
