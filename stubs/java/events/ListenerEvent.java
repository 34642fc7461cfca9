// Stand-in for ExoPlayer's ListenerSet.Event under the name the R8 build gave it: it is the real interface.
package events;
import com.google.android.exoplayer2.util.ListenerSet;

public interface ListenerEvent extends ListenerSet.Event {
}
