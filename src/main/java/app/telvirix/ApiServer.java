package app.telvirix;

import app.message.ServerConfig;

/** The server started beside the phone-remote socket; for now it only keeps its running state. */
public final class ApiServer {
    public final ServerConfig config;
    public volatile boolean stopped = true;

    public ApiServer(ServerConfig config) {
        this.config = config;
    }

    public void startServer() {
        stopped = false;
    }

    public void stopServer() {
        stopped = true;
    }
}
