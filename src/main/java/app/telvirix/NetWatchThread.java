/*
 * Watchdog loop that every five seconds checks, under ServerManager.lock, whether the device
 * address has changed and whether the server and accept thread are still up. On a change it tears
 * both down. When ServerManager.restarting is set and an address exists, it calls restart().
 * running must be true before start(), or run() exits at once; cancel() clears it and wakes the
 * pause.
 */
package app.telvirix;

import android.text.TextUtils;

public final class NetWatchThread extends Thread {

    public String lastIp;
    public volatile boolean running;

    public final void cancel() {
        synchronized (this) {
            running = false;
            notifyAll();
        }
    }

    @Override
    public final void run() {
        while (running) {
            try {
                try {
                    // Example: the same non-empty address as last round with both parts up gives
                    // false, so no restart. A changed address leaves it true, so the teardown is
                    // followed by a restart in the same round.
                    boolean needRestart = true;
                    synchronized (ServerManager.lock) {
                        ApiServer server = ServerManager.server;
                        boolean serverDown = !(server != null && !server.stopped);
                        AcceptThread acceptThread = ServerManager.acceptThread;
                        boolean acceptDown = acceptThread == null || acceptThread.stopped;
                        // looked up anew each round, so that a changed address is seen
                        NetUtil.localIp = null;
                        String ip = NetUtil.getLocalIp();
                        // If the lookup returns null and lastIp is also null, the strings are
                        // equal but empty, so the teardown branch runs.
                        if (TextUtils.equals(ip, lastIp) && !TextUtils.isEmpty(ip)) {
                            needRestart = serverDown || acceptDown;
                        } else {
                            // address changed: drop the running server
                            if (ServerManager.server != null) {
                                ServerManager.server.stopServer();
                                ServerManager.server = null;
                            }
                            if (ServerManager.acceptThread != null) {
                                ServerManager.acceptThread.shutdown();
                                ServerManager.acceptThread = null;
                            }
                            lastIp = ip;
                        }
                    }
                    // Outside the synchronized block because restart() takes the lock itself;
                    // config is left untouched by this teardown, so restart() can rebuild from it.
                    if (ServerManager.restarting && needRestart && !TextUtils.isEmpty(NetUtil.getLocalIp())) {
                        ServerManager.restart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                synchronized (this) {
                    try {
                        // The timeout sets the polling period, and cancel()'s notifyAll() cuts it
                        // short. Because this is in finally, a failed round still pauses before
                        // retrying.
                        wait(5000L);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }
}
