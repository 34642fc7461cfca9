// Stand-in for Lottie's LottieCompositionFactory (taskCache) under the name the R8 build gave it.
package r1;
import java.util.HashMap;

public final class o_2 {
    public static final HashMap a = new HashMap();

    private o_2() {
    }
}
