// Stand-in for kotlinx.coroutines' SupervisorJob under the name the R8 build gave it.
package coroutine;
import kotlinx.coroutines.Job;

public final class RootJob {
    public final Job job;

    public RootJob(Job job) {
        this.job = job;
    }
}
