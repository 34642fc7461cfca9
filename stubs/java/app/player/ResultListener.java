// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a playback of its ad with its tracking: the tracking URLs by event (mapHolder), their calls (dispatch) and the poster of its state events (handler).
package app.player;
import java.util.Vector;

import app.state.MapHolder;
import app.support.SharedStateHolder;

public final class ResultListener extends PlaybackSession {
    public final MapHolder mapHolder = new MapHolder();
    public final SdkEventPoster handler;
    private final tracking.ResultListener tracking = new tracking.ResultListener(this, new adevents.StringTable(), null);

    public ResultListener(Object callbacks) {
        this.events = (SharedStateHolder) callbacks;
        this.handler = new SdkEventPoster(events, false);
    }

    public void dispatch(Vector[] urlLists) {
        tracking.sendTracking(urlLists);
    }
}
