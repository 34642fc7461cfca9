// Stand-in for Lottie's LottieTask under the name the R8 build gave it (a success listeners, d result, c = notify failure listeners).
package r1;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class E_2 {
    public final Set a = new LinkedHashSet();
    public final Set failureListeners = new LinkedHashSet();
    public volatile C_2 d;

    /**
     * With no failure listener nothing happens here, while Lottie's LottieTask logs a warning.
     */
    public synchronized void c(Throwable error) {
        for (Object listener : new ArrayList(failureListeners)) {
            ((A_2) listener).onResult(error);
        }
    }
}
