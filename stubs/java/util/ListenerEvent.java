// Stand-in for ExoPlayer's ListenerSet.Event under the name the code gives it (handleItem is invoke): it hands on to the real interface.
package util;

import com.google.android.exoplayer2.util.ListenerSet;

@SuppressWarnings("rawtypes")
public interface ListenerEvent extends ListenerSet.Event {
    void handleItem(Object listener);

    @Override
    default void invoke(Object listener) {
        handleItem(listener);
    }
}
