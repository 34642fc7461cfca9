// Stand-in for androidx.fragment's FragmentTransition.setViewVisibility under the name the R8 build gave it.
package i0;
import android.view.View;

import java.util.ArrayList;

public final class a0_2 {
    private a0_2() {
    }

    public static void a(int visibility, ArrayList views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
