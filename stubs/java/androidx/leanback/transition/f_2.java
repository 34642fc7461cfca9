// Stand-in for leanback's package-private SlideKitkat.CalculateSlide (a slide's current position and the property it animates), under the name the code uses.
package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

public interface f_2 {
    float b(View view);

    Property c();
}
