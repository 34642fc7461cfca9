// Stand-in for androidx ViewBindings (findChildViewById) under the name the R8 build gave it, which the code still uses: each member hands on to the library.
package v4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class Views {
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
