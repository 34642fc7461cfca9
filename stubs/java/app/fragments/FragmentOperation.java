// Stand-in for androidx.fragment's SpecialEffectsController.Operation (internal): the fragment's root view and the state it ends in.
package app.fragments;
import android.view.View;

public final class FragmentOperation {
    public final Target fragment;
    public final int finalState;

    public FragmentOperation(View rootView, int finalState) {
        this.fragment = new Target(rootView);
        this.finalState = finalState;
    }

    public static final class Target {
        public final View rootView;

        Target(View rootView) {
            this.rootView = rootView;
        }
    }
}
