package bindings;
import androidx.viewbinding.ViewBinding;
/** A screen's binding, as the live-TV screen returns it. */
public interface ScreenBinding extends ViewBinding {
}
