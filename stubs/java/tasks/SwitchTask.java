// Stand-in for the Uploader's `eventStore::cleanUp` critical section (kind 4).
package tasks;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SwitchTask implements SynchronizationGuard.CriticalSection {
    private final EventStore eventStore;

    public SwitchTask(int kind, EventStore eventStore) {
        this.eventStore = eventStore;
    }

    @Override
    public Object execute() {
        return eventStore.cleanUp();
    }
}
