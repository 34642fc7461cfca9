// Stand-in for androidx.fragment's DefaultSpecialEffectsController: the container its transitions run in.
package app.fragments;
import android.view.ViewGroup;

public final class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}
