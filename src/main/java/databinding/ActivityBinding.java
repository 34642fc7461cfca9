/*
 * A base for list-screen bindings that gives shared helpers the loading view and the empty view
 * without knowing the concrete layout; subclasses pass both views and still supply getRoot.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The list screens' binding as their helpers see it: the view that shows while the native ad loads
 * (the ad container) and the empty view.
 */
public abstract class ActivityBinding implements ViewBinding {
    public final View loadingView;
    public final View emptyView;

    protected ActivityBinding(View loadingView, View emptyView) {
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }
}
