/*
 * Adapts base.BaseActivity's hooks for the ad screens. Its three overrides are final and only
 * forward, so a screen implements inflateBinding, onContentReady and bindClickListeners and cannot
 * replace the parent's sequence.
 */
package activities;

import androidx.viewbinding.ViewBinding;

/**
 * The ad screens' base (the com.tv.common module's): on base.BaseActivity's start it inflates the
 * screen's binding and shows it, then fills the content (onContentReady) and sets the click
 * listeners (bindClickListeners).
 */
public abstract class BaseActivity extends base.BaseActivity {
    public ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    public abstract void onContentReady();

    public abstract void bindClickListeners();

    @Override
    public final ViewBinding createBinding() {
        // Stored before it is returned, so the content and listener hooks, which run after it,
        // reach the screen's views through binding.
        binding = inflateBinding();
        return binding;
    }

    @Override
    public final void initData() {
        onContentReady();
    }

    @Override
    public final void initListeners() {
        bindClickListeners();
    }
}
