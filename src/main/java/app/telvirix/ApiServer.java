package app.telvirix;

import app.message.ServerConfig;

/**
 * The server started beside the phone-remote socket: it tells where a phone finds the TV (its
 * name, address and port, in the log) and keeps its running state.
 */
public final class ApiServer {
    public final ServerConfig config;
    public volatile boolean stopped = true;

    public ApiServer(ServerConfig config) {
        this.config = config;
    }

    public void startServer() {
        stopped = false;
        ServerManager.log("TelviRix " + config.name + " at " + config.ip + ":" + config.port);
    }

    public void stopServer() {
        stopped = true;
    }
}
