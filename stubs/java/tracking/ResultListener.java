// Stand-in for the in-app video-ad SDK (not served; its strings hidden): an ad's tracking: which events were sent, its URLs, the listener of its events; sendTracking calls the URLs.
package tracking;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import adevents.AdEventListener;
import adevents.StringTable;

public final class ResultListener {
    public final Object owner;
    public final StringTable strings;
    public final AdEventListener listener;
    public boolean startSent;
    public boolean firstQuartileSent;
    public boolean midpointSent;
    public boolean thirdQuartileSent;
    public boolean paused;

    public ResultListener(Object owner, StringTable strings, AdEventListener listener) {
        this.owner = owner;
        this.strings = strings;
        this.listener = listener;
    }

    public void sendTracking(Vector[] urlLists) {
        for (Vector urls : urlLists) {
            if (urls == null) {
                continue;
            }
            for (Object url : urls) {
                new Thread(() -> {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
                        connection.getResponseCode();
                        connection.disconnect();
                    } catch (Exception ignored) {
                    }
                }).start();
            }
        }
    }
}
