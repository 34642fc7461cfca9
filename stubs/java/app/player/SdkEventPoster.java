// Stand-in for the in-app video-ad SDK (not served; its strings hidden): posts its events on the main thread: state events to the state listeners, errors to the error listeners.
package app.player;
import android.os.Handler;
import android.os.Looper;

import app.support.SharedStateHolder;
import player.session.JsonTypeAdapter;

public final class SdkEventPoster {
    private final SharedStateHolder events;
    private final boolean error;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SdkEventPoster(SharedStateHolder events, boolean error) {
        this.events = events;
        this.error = error;
    }

    public boolean post(JsonTypeAdapter event) {
        return main.post(() -> {
            if (error) {
                events.notifyListeners(event);
            } else {
                events.dispatchAdEvent(event);
            }
        });
    }
}
