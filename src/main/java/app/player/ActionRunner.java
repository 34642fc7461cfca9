/*
 * Wraps a Function0 as a Runnable, so it can be handed to code that takes Runnables. Kinds 0, 1
 * and 2 read ExoPlayerView.sentinelValue first, and every kind then invokes the action once.
 */
package app.player;

import com.core.exoplayer.ExoPlayerView;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Runnable {
    public final int kind;
    public final Function0 action;

    public ActionRunner(Function0 supplier, int kind) {
        this.kind = kind;
        this.action = supplier;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 supplier = this.action;
        // Each branch ends by calling invoke exactly once and ignores its return value.
        switch (i) {
            case 0:
                int i2 = ExoPlayerView.sentinelValue;
                supplier.invoke();
                return;
            case 1:
                int i3 = ExoPlayerView.sentinelValue;
                supplier.invoke();
                return;
            case 2:
                int i4 = ExoPlayerView.sentinelValue;
                supplier.invoke();
                return;
            default:
                supplier.invoke();
                return;
        }
    }
}
