// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State.applyState (0 removed, 1 visible, 2 gone, 3 invisible).
package app.states;
import android.view.View;
import android.view.ViewGroup;

public final class ViewStates {
    private ViewStates() {
    }

    public static void applyState(int state, View view) {
        if (view == null) {
            return;
        }
        switch (state) {
            case 0:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return;
            case 1:
                view.setVisibility(View.VISIBLE);
                return;
            case 2:
                view.setVisibility(View.GONE);
                return;
            // Any other int hides the view too; the fragment enum has four states.
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
