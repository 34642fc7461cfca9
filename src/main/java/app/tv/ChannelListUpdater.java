/*
 * Three-argument callback for a ChannelViewModel that merges a received channel list into the
 * model and publishes where a given channel now sits. Each call appends the third argument, when
 * not null, to the model's channels list and posts the channel's index.
 */
package app.tv;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.browser.model.BrowserItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ChannelListUpdater implements Function3 {
    public final ChannelViewModel owner;

    public final BrowserItem channel;

    public ChannelListUpdater(ChannelViewModel owner, BrowserItem channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The two position arguments are not used, only checked.
        ((Integer) p0).intValue();
        ((Integer) p1).intValue();
        List list = (List) p2;
        ChannelViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        BrowserItem channel = this.channel;
        Intrinsics.checkNotNullParameter(channel, "$channel");
        List channels = owner.channels;
        if (list != null) {
            channels.addAll(list);
        }
        // indexOf gives -1 when the channel is absent, and that -1 is posted unchanged; with
        // duplicates the first match wins.
        Integer index = channels.indexOf(channel);
        owner.currentIndex.postValue(index);
        return Unit.INSTANCE;
    }
}
