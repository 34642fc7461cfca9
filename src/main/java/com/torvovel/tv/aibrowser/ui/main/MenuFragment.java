/*
 * Builds a menu screen: a clickable header above a vertical list. onViewCreated gives the header
 * click, focus and key listeners and gives the list a vertical LinearLayoutManager. It then
 * subscribes to two view-model streams, states and updates. Both observers share one ValueRef
 * created per view, so what one stores the other can read. The static focusIndex is shared by
 * every instance of the class and records the menu entry that had the focus.
 */
package com.torvovel.tv.aibrowser.ui.main;

import refs.ValueRef;

import androidx.viewbinding.ViewBinding;

import runtime.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ValueProvider;

import app.browser2.ToolbarRefreshClickListener;

import callbacks.MenuStateObserver;

import bindings.MenuBinding;

import fragment.ViewLifecycleOwner;

import base.BaseFragment;

import home.FocusChangeHandler;
import home.KeyHandler;
import handlers.MenuItemsObserver;

import observers.ObserverWrapper;

import viewmodel.ProgramUpdater;

import lazy.LazyValue;

import androidx.viewbinding.ViewBindings;

public final class MenuFragment extends BaseFragment<MenuBinding> {
    public boolean addIconKept;
    /** The menu entry that had the focus (read by the header's click listener). */
    public static int focusIndex;
    /**
     * Resolved only through getViewModel. The provider passed in by the constructor runs on first
     * access.
     */
    public final LazyValue viewModelLazy;

    public MenuFragment() {
        ValueProvider p0 = new ValueProvider(3, this); // builds the view model on first access
        this.viewModelLazy = new LazyValue(p0);
    }

    /**
     * Returns the lazily created view model. It must be a ProgramUpdater or the cast throws.
     */
    public final ProgramUpdater getViewModel() {
        return (ProgramUpdater) this.viewModelLazy.getValue();
    }

    @Override // BaseFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter("view", view);

        ViewBinding vb0 = binding;
        Intrinsics.checkNotNull(vb0);
        MenuBinding b0 = (MenuBinding) vb0;
        // The header's click listener gets no reference to this fragment, only the kind value 2.
        ToolbarRefreshClickListener refreshListener = new ToolbarRefreshClickListener(2);
        b0.menuHeader.setOnClickListener(refreshListener);

        ViewBinding vb1 = binding;
        Intrinsics.checkNotNull(vb1);
        MenuBinding b1 = (MenuBinding) vb1;
        // Kind 1 of the same focus and key handler classes that MainFragment uses with kind 0 for
        // its search field.
        FocusChangeHandler f0 = new FocusChangeHandler(1, this);
        b1.menuHeader.setOnFocusChangeListener(f0);

        ViewBinding vb2 = binding;
        Intrinsics.checkNotNull(vb2);
        MenuBinding b2 = (MenuBinding) vb2;
        KeyHandler k0 = new KeyHandler(1, this);
        b2.menuHeader.setOnKeyListener(k0);

        // requireContext throws IllegalStateException when the fragment is not attached. Its
        // result is discarded, so this call serves only as that check before the layout manager is
        // built.
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so the first
        // item sits at the top.
        LinearLayoutManager lm = new LinearLayoutManager(requireContext(), 1, false);
        ViewBinding vb3 = binding;
        Intrinsics.checkNotNull(vb3);
        ((MenuBinding) vb3).menuList.setLayoutManager(lm);

        // A new holder for each view, shared by the two observers below, so that after the view is
        // recreated both start from an empty reference together.
        ValueRef ref = new ValueRef();
        LiveData states = getViewModel().states;
        ViewLifecycleOwner owner0 = getViewLifecycleOwner();
        // The items observer also gets the layout manager, so handling a states change can act on
        // the list's scroll position or layout.
        MenuItemsObserver obs0 = new MenuItemsObserver(ref, lm, this);
        ObserverWrapper wrap0 = new ObserverWrapper(6, obs0);
        // Both subscriptions use the view's lifecycle owner and end when the view is destroyed.
        // The states observer is registered before the updates observer.
        states.observe(owner0, wrap0);

        LiveData updates = getViewModel().updates;
        ViewLifecycleOwner owner1 = getViewLifecycleOwner();
        MenuStateObserver obs1 = new MenuStateObserver(this, 3, ref);
        ObserverWrapper wrap1 = new ObserverWrapper(6, obs1);
        updates.observe(owner1, wrap1);
    }

    @Override // BaseFragment
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // The parent supplies only layout parameters. Because attachToRoot is false, the caller
        // attaches the view.
        View view = inflater.inflate(2131624022, group, false);

        // Every required child is looked up by id, and a missing one throws a NullPointerException
        // naming its resource.
        ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(view, 2131427748);
        if (menuIcon == null) {
            String resName = view.getResources().getResourceName(2131427748);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, 2131427827);
        if (secondIcon == null) {
            String resName = view.getResources().getResourceName(2131427827);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(view, 2131427869);
        if (menuList == null) {
            String resName = view.getResources().getResourceName(2131427869);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131427909);
        if (labelText == null) {
            String resName = view.getResources().getResourceName(2131427909);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        LinearLayout menuHeader = (LinearLayout) ViewBindings.findChildViewById(view, 2131428035);
        if (menuHeader == null) {
            String resName = view.getResources().getResourceName(2131428035);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        View divider = ViewBindings.findChildViewById(view, 2131428120);
        if (divider == null) {
            String resName = view.getResources().getResourceName(2131428120);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131428137);
        if (titleText == null) {
            String resName = view.getResources().getResourceName(2131428137);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The root must be a ConstraintLayout for this cast to succeed.
        return new MenuBinding((ConstraintLayout) view, menuIcon, menuList, menuHeader, divider, titleText);
    }
}
