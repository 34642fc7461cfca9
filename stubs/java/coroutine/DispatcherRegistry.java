// Stand-in for kotlinx.coroutines' Dispatchers under the name the R8 build gave it (defaultScheduler = Default, backgroundDispatcher = IO).
package coroutine;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import scheduler.SharedScheduler;

public final class DispatcherRegistry {
    public static final SharedScheduler defaultScheduler = new SharedScheduler(Dispatchers.getDefault());
    public static final CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();

    private DispatcherRegistry() {
    }
}
