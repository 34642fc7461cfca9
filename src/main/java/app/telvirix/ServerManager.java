/*
 * Static controller for the server. start() builds the channel, then the AcceptThread, then an
 * ApiServer given the bound address and port, and rolls everything back if any step throws. stop()
 * tears down in the same order, and restart() does stop then start under the lock. NetWatchThread
 * reads these fields under the same lock.
 */
package app.telvirix;

import app.ads.ActivityLogger;
import app.message.ServerConfig;
import app.message.ServerListener;

import java.util.HashSet;

public abstract class ServerManager {

    /**
     * Only the first port tried: open() raises it past ports that fail to bind, and the raised
     * value carries over to later starts.
     */
    public static int port = 45232;
    /**
     * Guards restart() and NetWatchThread's check-and-teardown, so the two cannot interleave.
     */
    public static final Object lock = new Object();

    static {
        new HashSet<>();
    }

    public static final AppState state = AppState.INSTANCE;
    public static ApiServer server = null;
    public static AcceptThread acceptThread = null;
    public static NetWatchThread monitor = null;
    public static ServerChannel channel = null;
    public static ServerConfig config = null;
    /**
     * Set by restart() and not cleared here; NetWatchThread restarts the server only while it is
     * true.
     */
    public static volatile boolean restarting = false;

    /**
     * Records what the server serves and its name; the watchdog (NetWatchThread) starts it once
     * the device has an address, and restarts it from this record.
     */
    public static void configure(ServerListener listener, String name) {
        config = new ServerConfig(listener, null, 0, name);
    }

    public static void start(ServerListener listener, String serverName) {
        try {
            ServerChannel newChannel = new ServerChannel();
            channel = newChannel;
            ServerChannel channel = newChannel;
            AcceptThread newThread = new AcceptThread();
            // Must be true, or open() does nothing and no socket is bound.
            newThread.stopped = true;
            newThread.serverSocket = null;
            newThread.localIp = null;
            newThread.localPort = 0;
            newThread.setName("TelviRix ConnectAcceptThread");
            newThread.channel = channel;
            acceptThread = newThread;
            // On failure open() throws, so the config and server below are never built.
            acceptThread.open();
            // Built from the address and port actually bound, which may differ from 45232 after a
            // BindException.
            config = new ServerConfig(listener, acceptThread.localIp, acceptThread.localPort, serverName);
            server = new ApiServer(config);
            server.startServer();
            log("TelviRix ServerStart OK");
        } catch (Throwable th) {
            th.printStackTrace();
            // Rolls back in the same order as stop(), ignoring each failure so that the later
            // parts are still released.
            if (channel != null) {
                try {
                    channel.close();
                } catch (Exception ignored) {
                }
                channel = null;
            }
            if (acceptThread != null) {
                try {
                    acceptThread.shutdown();
                } catch (Exception ignored2) {
                }
                acceptThread = null;
            }
            if (server != null) {
                try {
                    server.stopServer();
                } catch (Exception ignored3) {
                }
                server = null;
            }
            log("TelviRix ServerStart Error");
        }
    }

    public static void stop() {
        if (channel != null) {
            try {
                channel.close();
            } catch (Exception ignored) {
            }
            channel = null;
        }
        if (acceptThread != null) {
            try {
                acceptThread.shutdown();
            } catch (Exception ignored2) {
            }
            acceptThread = null;
        }
        if (server != null) {
            try {
                server.stopServer();
            } catch (Exception ignored3) {
            }
            server = null;
        }
        // A later restart() with no config set throws on cfg.listener, and restart() catches and
        // prints that exception.
        config = null;
        channel = null;
    }

    public static void log(String msg) {
        System.out.println("TelviRix:".concat(msg));
        if (ActivityLogger.instance == null) {
            ActivityLogger.instance = new ActivityLogger();
        }
        ActivityLogger.instance.getClass();
    }

    public static void restart() {
        synchronized (lock) {
            try {
                restarting = true;
                // stop() clears the config, so it is taken first
                ServerConfig cfg = config;
                stop();
                // If start() fails, it rolls back and logs rather than throwing, so restart()
                // still logs its line.
                start(cfg.listener, cfg.name);
                log("TelviRix.restartServer()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
