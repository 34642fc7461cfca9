/*
 * Holds the splash logo and the root layout as they are passed to the constructor; nothing is
 * inflated or looked up here.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** SplashFragment's view (fragment_splash): the logo on its root. */
public final class SplashBinding implements ViewBinding {
    public final int kind;
    public final ImageView logo;
    public final ConstraintLayout root;

    public SplashBinding(int kind, ImageView logo, ConstraintLayout root) {
        this.kind = kind;
        this.logo = logo;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
