/*
 * Packs two unrelated callbacks into one class, chosen by the constructor. The PositionInfo
 * constructor sets mode 1, and invoke then forwards a position discontinuity to a Player.Listener,
 * with the stored index as the reason argument. The PlaybackPollTask constructor sets mode 2 for
 * execute. Run as a guarded critical section, execute asks that task's scheduler to schedule the
 * stored TransportContext for the following attempt.
 */
package app.transport.scheduling;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class CallbackTask implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
    /**
     * Only 1 selects the listener call in invoke; every other value falls to the default branch.
     */
    public final int mode;
    public final int index;
    public final Object first;
    public final Object second;

    public CallbackTask(int index, PositionInfo oldPosition, PositionInfo newPosition) {
        this.mode = 1;
        this.index = index;
        this.first = oldPosition;
        this.second = newPosition;
    }

    /**
     * Builds the instance that execute needs: first holds the poll task, second holds the
     * TransportContext and index holds the current attempt.
     */
    public CallbackTask(PlaybackPollTask source, Object transportContext, int index) {
        this.mode = 2;
        this.first = source;
        this.second = transportContext;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        switch (this.mode) {
            case 1:
                PositionInfo oldPosition = (PositionInfo) this.first;
                PositionInfo newPosition = (PositionInfo) this.second;
                ((Player.Listener) receiver).onPositionDiscontinuity(oldPosition, newPosition, this.index);
                return;
            default:
                ((AnalyticsListener) receiver).getClass();
                return;
        }
    }

    @Override
    public final Object execute() {
        // execute casts without checking mode, so it only works on instances built by the
        // PlaybackPollTask constructor; a mode 1 instance fails this cast.
        PlaybackPollTask playbackPollTask = (PlaybackPollTask) this.first;
        TransportContext target = (TransportContext) this.second;
        ((WorkScheduler) playbackPollTask.scheduler).schedule(target, this.index + 1, false);
        return null;
    }
}
