// Stand-in for androidx.viewbinding.ViewBindings under the name the R8 build gave it, which the code still calls (o is findChildViewById): it hands on to the library.
package v4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class D_2 {
    public static View o(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
