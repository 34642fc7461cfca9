/*
 * Runs as a LoadingListener that always returns Unit; next receives the list only after programs
 * has been replaced, so it sees the new contents.
 */
package app.startup;

import java.util.List;

import app.browser.model.Programs;
import app.tv.ChannelViewModel;
import functions.LoadingListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a channel's EPG (kind 1): the programmes become the view model's list, the one on air now
 * its programData, and the list goes on to next. A failed load (null) leaves both as they are.
 */
public final class ProgramsCallback implements LoadingListener {
    public final ChannelViewModel owner;
    public final int kind;
    public final Function1 next;

    public ProgramsCallback(ChannelViewModel owner, int kind, Function1 next) {
        this.owner = owner;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public Object invoke(Object value) {
        if (value != null) {
            // Unchecked cast: any non-null value is taken as a List of Programs.
            List<Programs> list = (List<Programs>) value;
            owner.programs.clear();
            owner.programs.addAll(list);
            // Compared in seconds, so startTime and endTime are epoch seconds; the window is
            // half-open, so with now 1000 and programmes 900 to 1000 and 1000 to 1100 the second
            // one is chosen.
            long now = System.currentTimeMillis() / 1000;
            for (Programs programs : list) {
                if (programs.startTime <= now && now < programs.endTime) {
                    // postValue lets this run off the main thread; if no programme covers now,
                    // programData keeps its old value.
                    owner.programData.postValue(programs);
                    break;
                }
            }
            next.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
