// Stand-in for androidx.fragment's FragmentViewLifecycleOwner as the app's fragments hand it out (getViewLifecycleOwner).
package fragment;
import androidx.lifecycle.LifecycleOwner;

public final class ViewLifecycleOwner extends i0.i0_2 {
    public ViewLifecycleOwner(LifecycleOwner owner) {
        super(owner);
    }
}
