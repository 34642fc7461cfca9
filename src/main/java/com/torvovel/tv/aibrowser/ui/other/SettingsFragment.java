/*
 * Shows a vertical list built from ProviderHolder.SHARED_PROVIDER. onViewCreated gives the list a
 * layout manager, a MultiTypeAdapter over a mutable copy of that shared list, and a scroll
 * listener. createBinding requires the list view and a LinearLayout root.
 */
package com.torvovel.tv.aibrowser.ui.other;

import androidx.viewbinding.ViewBinding;

import runtime.Intrinsics;

import app.browser.model.ProviderHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SettingsBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import base.BaseFragment;

import app.tv.MultiTypeAdapter;

import handlers.RecyclerScrollListener;

import androidx.viewbinding.ViewBindings;

import collections.CollectionsKt;

public final class SettingsFragment extends BaseFragment<SettingsBinding> {
    @Override // BaseFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter("view", view);

        // Relies on BaseFragment storing the binding before onViewCreated runs, and throws if it
        // is null.
        ViewBinding vb = binding;
        Intrinsics.checkNotNull(vb);
        SettingsBinding settings = (SettingsBinding) vb;

        // Throws IllegalStateException when the fragment is not attached. The result is discarded.
        requireContext();

        // Vertical orientation (1) without reverse layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        RecyclerView list = settings.listView;
        list.setLayoutManager(layoutManager);

        // The shared value must be a List or the cast throws. The adapter gets a mutable copy of
        // it, not the shared list itself.
        ArrayList providers = CollectionsKt.toMutableList((Collection) (List) ProviderHolder.SHARED_PROVIDER.getValue());

        MultiTypeAdapter adapter = new MultiTypeAdapter(this, providers);
        list.setAdapter(adapter);

        // Kind 4 of the scroll listener class that the bookmark and history screens use with kinds
        // 2 and 3.
        RecyclerScrollListener listener = new RecyclerScrollListener(4, this);
        list.addOnScrollListener(listener);
    }

    @Override // BaseFragment
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(2131624023, group, false);
        // A missing list view throws a NullPointerException naming its resource.
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131427986);
        if (listView == null) {
            String resourceName = view.getResources().getResourceName(2131427986);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout for this cast to succeed.
        return new SettingsBinding((LinearLayout) view, listView);
    }
}
