// Stand-in for Kotlin's kotlin.math roundToInt under the name the R8 build gave it, which the code still calls: it hands on to the Kotlin runtime.
package app.math;

import kotlin.math.MathKt;

public final class MathUtils {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
