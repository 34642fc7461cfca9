// Stand-in for androidx.fragment's package-private FragmentViewLifecycleOwner under the name the R8 build gave it: a fragment view's lifecycle (M = its saved-state controller, b = performRestore).
package i0;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class i0_2 implements LifecycleOwner {
    private final LifecycleOwner owner;
    public final Restorer M;

    public i0_2(LifecycleOwner owner) {
        this.owner = owner;
        this.M = new Restorer(owner instanceof SavedStateRegistryOwner ? SavedStateRegistryController.create((SavedStateRegistryOwner) owner) : null);
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }

    public static final class Restorer {
        private final SavedStateRegistryController controller;

        Restorer(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void b(Bundle state) {
            if (controller != null) {
                controller.performRestore(state);
            }
        }
    }
}
