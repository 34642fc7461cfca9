// Stand-in for kotlinx.coroutines' DefaultScheduler under the name the R8 build gave it.
package scheduler;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedScheduler {
    public final CoroutineDispatcher dispatcher;

    public SharedScheduler(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
