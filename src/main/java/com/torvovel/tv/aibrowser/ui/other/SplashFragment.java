/*
 * Inflates the splash layout for BaseFragment and wraps it in a SplashBinding, and fails at once
 * if the layout lacks its one required ImageView.
 */
package com.torvovel.tv.aibrowser.ui.other;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.SplashBinding;

import base.BaseFragment;

import androidx.viewbinding.ViewBindings;

@SuppressLint({"CustomSplashScreen"})
public final class SplashFragment extends BaseFragment<SplashBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the view
        // comes back unattached.
        View rootView = inflater.inflate(2131624025, container, false);

        ImageView snimageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131427754);
        // A missing child throws with the resource name of its ID, which points straight at the
        // layout rather than at a later null dereference.
        if (snimageView == null) {
            String resourceName = rootView.getResources().getResourceName(2131427754);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SplashBinding(1, snimageView, (ConstraintLayout) rootView);
    }
}
