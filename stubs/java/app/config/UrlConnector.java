// Stand-in for the in-app video-ad SDK (not served; its strings hidden): opens a connection for a download.
package app.config;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlConnector {
    private UrlConnector() {
    }

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.connect();
        return connection;
    }
}
