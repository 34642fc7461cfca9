/*
 * Ties each fragment's binding to the life of its view: onCreateView stores the binding from
 * createBinding and returns its root, and onDestroyView clears it after releaseWebView, so binding
 * is non-null only between those two calls. The two-argument onViewCreated forwards to the
 * one-argument hook.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * The app's fragments (also used as o6.BaseFragment, app.base.BaseFragment and
 * fragments.BaseFragment): the view is the root of the binding that createBinding inflates, which
 * stays in binding while the view lives.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unchecked cast to VB, so a binding of another type fails only later, where it is used as
        // VB; createBinding must not return null, or getRoot throws.
        binding = (VB) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** The screen's set-up once its view exists. */
    public void onViewCreated(View view) {
    }

    public final fragment.FragmentActivityHost getHostActivity() {
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException if the activity is not a FragmentActivityHost.
        return (fragment.FragmentActivityHost) requireActivity();
    }

    /** The view's lifecycle, under the type the screens observe with. */
    @Override
    public fragment.ViewLifecycleOwner getViewLifecycleOwner() {
        LifecycleOwner owner = super.getViewLifecycleOwner();
        // A plain LifecycleOwner is wrapped in a new ViewLifecycleOwner on each call, so two calls
        // may return different objects.
        return owner instanceof fragment.ViewLifecycleOwner ? (fragment.ViewLifecycleOwner) owner : new fragment.ViewLifecycleOwner(owner);
    }

    /** Frees a web view the screen holds, before its view goes. */
    public void releaseWebView() {
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while the view and the binding still exist.
        releaseWebView();
        super.onDestroyView();
        // Cleared last, so the binding no longer keeps the destroyed views reachable.
        binding = null;
    }
}
