// Stand-in for androidx ViewBindings (findChildViewById) under the name the R8 build gave it.
package v4;
import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
