/*
 * Builds the main screen of the fragment and wires its controls. createBinding inflates the layout
 * and looks up each required child view. It fails at once with a NullPointerException that names
 * the missing resource. onViewCreated then attaches listeners to the search field, the four
 * shortcut buttons and the navigation button. It also subscribes to the view model's updates and
 * to the tracker's events, both tied to the view's lifecycle. The view model is created lazily on
 * the first getViewModel call. Between onResume and onPause the shared tracker holds a listener
 * that points at this fragment, and onPause sets that listener back to null.
 */
package com.torvovel.tv.aibrowser.ui.main;

import runtime.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ValueProvider;

import app.net.Provider;

import callbacks.NavigationClickListener;

import com.torvovel.tv.aibrowser.ui.widget.BlockRecyclerView;

import bindings.MainBinding;

import fragment.ViewLifecycleOwner;

import androidx.viewbinding.ViewBinding;

import base.BaseFragment;

import home.FocusChangeHandler;
import home.HomeShortcutClickListener;
import home.KeyHandler;
import home.MainObserver;
import handlers.SearchEditorActionListener;

import observers.ObserverWrapper;

import viewmodel.AnalyticsTracker;
import viewmodel.ProgramUpdater;

import lazy.LazyValue;

import androidx.viewbinding.ViewBindings;

public final class MainFragment extends BaseFragment<MainBinding> {
    public boolean loadingMore;
    /**
     * Set to 4 by the constructor.
     */
    public int mode;
    public final LazyValue unusedLazy;
    /**
     * Read only through getViewModel, which casts the lazily produced value to ProgramUpdater.
     */
    public final LazyValue viewModelLazy;

    public MainFragment() {
        Provider p1 = new Provider(6);
        this.unusedLazy = new LazyValue(p1);

        ValueProvider p2 = new ValueProvider(2, this); // builds the view model on first access
        this.viewModelLazy = new LazyValue(p2);

        this.mode = 4;
    }

    /**
     * The first call runs the provider passed in by the constructor, and later calls get the value
     * that LazyValue already holds. The value must be a ProgramUpdater or the cast throws
     * ClassCastException.
     */
    public final ProgramUpdater getViewModel() {
        return (ProgramUpdater) this.viewModelLazy.getValue();
    }

    @Override // BaseFragment
    public final void onViewCreated(View view) {
        // Throws at once if the framework hands in a null view, before any listener is attached.
        Intrinsics.checkNotNullParameter("view", view);

        // Every block below reads binding again and checks that it is not null. It relies on
        // BaseFragment having stored the result of createBinding before onViewCreated runs, and it
        // throws here if that has not happened.
        ViewBinding vb0 = binding;
        Intrinsics.checkNotNull(vb0);
        MainBinding b0 = (MainBinding) vb0;
        // Enter and editor actions on the search field go to this listener, which holds a
        // reference to the fragment.
        SearchEditorActionListener p2s = new SearchEditorActionListener(this);
        b0.searchEdit.setOnEditorActionListener(p2s);

        ViewBinding vb1 = binding;
        Intrinsics.checkNotNull(vb1);
        MainBinding b1 = (MainBinding) vb1;
        // The same handler class serves MenuFragment with kind 1, and kind 0 selects this
        // fragment's search-field behavior.
        FocusChangeHandler fch = new FocusChangeHandler(0, this);
        b1.searchEdit.setOnFocusChangeListener(fch);

        ViewBinding vb2 = binding;
        Intrinsics.checkNotNull(vb2);
        MainBinding b2 = (MainBinding) vb2;
        KeyHandler kh = new KeyHandler(0, this);
        b2.searchEdit.setOnKeyListener(kh);

        // Observing with the view's lifecycle owner means LiveData delivers only while the view is
        // active and removes the observer when the view is destroyed. A recreated view therefore
        // registers a fresh observer rather than stacking them.
        LiveData updates = getViewModel().updates;
        ViewLifecycleOwner owner = getViewLifecycleOwner();
        MainObserver obs = new MainObserver(this, 1);
        ObserverWrapper wrapper = new ObserverWrapper(5, obs);
        updates.observe(owner, wrapper);

        ViewBinding vb3 = binding;
        Intrinsics.checkNotNull(vb3);
        MainBinding b3 = (MainBinding) vb3;
        // One listener class serves all four shortcut buttons, told apart by the index: 0 for
        // home, 1 for bookmark, 2 for settings and 3 for history. Changing an index here changes
        // which action a button performs.
        HomeShortcutClickListener l0 = new HomeShortcutClickListener(this, 0);
        b3.homeButton.setOnClickListener(l0);

        ViewBinding vb4 = binding;
        Intrinsics.checkNotNull(vb4);
        MainBinding b4 = (MainBinding) vb4;
        HomeShortcutClickListener l1 = new HomeShortcutClickListener(this, 1);
        b4.bookmarkButton.setOnClickListener(l1);

        ViewBinding vb5 = binding;
        Intrinsics.checkNotNull(vb5);
        MainBinding b5 = (MainBinding) vb5;
        HomeShortcutClickListener l2 = new HomeShortcutClickListener(this, 2);
        b5.settingsButton.setOnClickListener(l2);

        ViewBinding vb6 = binding;
        Intrinsics.checkNotNull(vb6);
        MainBinding b6 = (MainBinding) vb6;
        HomeShortcutClickListener l3 = new HomeShortcutClickListener(this, 3);
        b6.historyButton.setOnClickListener(l3);

        // One tracker instance is fetched once and shared by the navigation listener and the
        // events subscription below.
        AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
        ViewBinding vb7 = binding;
        Intrinsics.checkNotNull(vb7);
        MainBinding b7 = (MainBinding) vb7;
        NavigationClickListener nav = new NavigationClickListener(tracker, 2, this);
        b7.navigationButton.setOnClickListener(nav);

        ViewLifecycleOwner owner2 = getViewLifecycleOwner();
        MainObserver obs2 = new MainObserver(this, 2);
        ObserverWrapper wrapper2 = new ObserverWrapper(5, obs2);
        // The tracker's events are tied to the view lifecycle, so like updates they stop when the
        // view is destroyed.
        tracker.events.observe(owner2, wrapper2);
    }

    @Override // BaseFragment
    public final void onResume() {
        super.onResume();
        AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
        // A new MainObserver of kind 0 is installed on every resume and replaces whatever listener
        // the tracker held before.
        tracker.listener = new MainObserver(this, 0);
    }

    @Override // BaseFragment
    public final void onPause() {
        super.onPause();
        AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
        // Clearing the listener stops the tracker from calling into this fragment while it is
        // paused.
        tracker.listener = null;
    }

    @Override // BaseFragment
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // Because attachToRoot is false, the parent only supplies layout parameters, and the
        // caller attaches the returned root itself.
        View view = inflater.inflate(2131624021, group, false);

        // Each lookup follows the same pattern: a missing id throws a NullPointerException
        // carrying the resource's name, so a layout that does not match this code fails here
        // instead of later.
        ImageView bookmarkButton = (ImageView) ViewBindings.findChildViewById(view, 2131427460);
        if (bookmarkButton == null) {
            String resName = view.getResources().getResourceName(2131427460);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        ImageView historyButton = (ImageView) ViewBindings.findChildViewById(view, 2131427490);
        if (historyButton == null) {
            String resName = view.getResources().getResourceName(2131427490);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        ImageView homeButton = (ImageView) ViewBindings.findChildViewById(view, 2131427737);
        if (homeButton == null) {
            String resName = view.getResources().getResourceName(2131427737);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        ImageView navigationButton = (ImageView) ViewBindings.findChildViewById(view, 2131427757);
        if (navigationButton == null) {
            String resName = view.getResources().getResourceName(2131427757);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        BlockRecyclerView blockList = (BlockRecyclerView) ViewBindings.findChildViewById(view, 2131427816);
        if (blockList == null) {
            String resName = view.getResources().getResourceName(2131427816);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131427823);
        if (contentFrame == null) {
            String resName = view.getResources().getResourceName(2131427823);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The inflated root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;

        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131427986);
        if (listView == null) {
            String resName = view.getResources().getResourceName(2131427986);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(view, 2131427989);
        if (settingsButton == null) {
            String resName = view.getResources().getResourceName(2131427989);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, 2131428017);
        if (searchEdit == null) {
            String resName = view.getResources().getResourceName(2131428017);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131428133);
        if (titleText == null) {
            String resName = view.getResources().getResourceName(2131428133);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131428143);
        if (container == null) {
            String resName = view.getResources().getResourceName(2131428143);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The root comes first, then the child views in the order the MainBinding constructor
        // declares them, so reordering these arguments would assign views to the wrong fields.
        return new MainBinding(root, bookmarkButton, historyButton, homeButton, navigationButton, blockList,
                contentFrame, listView, settingsButton, searchEdit, titleText);
    }
}
