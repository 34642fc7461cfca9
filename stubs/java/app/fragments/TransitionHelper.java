// Stand-in for androidx.fragment's FragmentTransitionImpl.getBoundsOnScreen: a view's rectangle on the screen.
package app.fragments;
import android.graphics.Rect;
import android.view.View;

public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void getBoundsOnScreen(View view, Rect rect) {
        if (view == null || !view.isAttachedToWindow()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Width and height are unscaled here, while androidx maps the whole rectangle through the
        // matrices of the view and its parents.
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
