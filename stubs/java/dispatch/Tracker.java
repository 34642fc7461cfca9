// Stand-in for kotlinx.coroutines' Dispatchers.IO under the name the R8 build gave it.
package dispatch;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Tracker {
    public static final CoroutineDispatcher DISPATCHER = Dispatchers.getIO();

    private Tracker() {
    }
}
