package app.transport.scheduling;

import events.ListenerEvent;
import player.PlayerListener;
import player.PositionInfo;
import playback.PlaybackEventListener;
import playback.PlaybackEventSource;
import sync.GuardedTask;
import transport.TransportTarget;

/**
 * Mode 1 is built from positions and used as a listener event. Mode 2 is built from an owner and
 * target and used as a guarded task.
 */
public final class CallbackTask implements GuardedTask, ListenerEvent {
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

    public CallbackTask(PlaybackEventSource source, Object obj, int index) {
        this.mode = 2;
        this.first = source;
        this.second = obj;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 1:
                PositionInfo oldPosition = (PositionInfo) this.first;
                PositionInfo newPosition = (PositionInfo) this.second;
                ((PlayerListener) obj).onPositionChanged(this.index, oldPosition, newPosition);
                return;
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }

    @Override
    public final Object execute() {
        PlaybackPollTask playbackPollTask = (PlaybackPollTask) this.first;
        TransportTarget target = (TransportTarget) this.second;
        ((TaskScheduler) playbackPollTask.scheduler).schedule(target, this.index + 1, false);
        return null;
    }
}
