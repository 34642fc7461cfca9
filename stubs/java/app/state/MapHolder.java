// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a map of tracking URL lists by event.
package app.state;
import java.util.HashMap;

public final class MapHolder {
    public final Object map = new HashMap();
}
