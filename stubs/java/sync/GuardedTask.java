// Stand-in for DataTransport's SynchronizationGuard.CriticalSection under the name the R8 build gave it: it is the real interface.
package sync;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface GuardedTask extends SynchronizationGuard.CriticalSection {
}
