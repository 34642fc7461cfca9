/*
 * Listens on a TCP port and turns each accepted socket into a Connection that is registered with
 * the shared ServerChannel and read by its own ReadThread. open() binds a socket, starting from
 * ServerManager.port, records the device address and bound port, then starts the thread.
 * shutdown() closes the socket so that accept() is released, then waits until run() has done its
 * final cleanup. The caller and the accept loop share the stopped flag and this object's monitor,
 * and every exit path resets the socket, channel, address and port to null or 0.
 */
package app.telvirix;

import android.text.TextUtils;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;

import app.ads.ActivityLogger;
import app.transport.scheduling.DispatchRunnable;

public final class AcceptThread extends Thread {

    /**
     * open() acts only while this is true, so a fresh AcceptThread must have it set true before
     * its first open(); run() and shutdown() set it to end the loop.
     */
    public volatile boolean stopped;
    public volatile ServerChannel channel;
    public ServerSocket serverSocket;
    public String localIp;
    public int localPort;

    public final void open() {
        if (stopped) {
            synchronized (this) {
                try {
                    try {
                        // Binds on all interfaces at the shared port number; a BindException moves
                        // on to the next port.
                        serverSocket = new ServerSocket(ServerManager.port);
                        localIp = NetUtil.getLocalIp();
                        // The socket is already bound here, so the outer catch closes it before
                        // rethrowing.
                        if (TextUtils.isEmpty(localIp)) {
                            throw new RuntimeException("get Local IP Error");
                        }
                        localPort = serverSocket.getLocalPort();
                        stopped = false;
                        // Thread.start() can succeed only once per object, so a second open()
                        // after shutdown throws IllegalThreadStateException, which the outer catch
                        // wraps.
                        start();
                    } catch (BindException e) {
                        // port taken: try the next one
                        int i = ServerManager.port;
                        // For example, if 45232 is taken the port becomes 45233 and open()
                        // recurses while still holding this monitor, which is reentrant, with
                        // stopped still true.
                        if (i >= 65534) {
                            throw new RuntimeException(e);
                        }
                        ServerManager.port = i + 1;
                        open();
                    }
                } catch (Exception e2) {
                    try {
                        if (serverSocket != null) {
                            serverSocket.close();
                        }
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    serverSocket = null;
                    channel = null;
                    localIp = null;
                    localPort = 0;
                    stopped = true;
                    throw new RuntimeException(e2);
                }
            }
        }
    }

    public final void shutdown() {
        if (!stopped) {
            synchronized (this) {
                stopped = true;
                try {
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // wait until run() has released the socket
                    if (serverSocket != null) {
                        // wait() releases the monitor so that run() can enter its final block and
                        // call notifyAll(); if run() has already finished, serverSocket is null
                        // and no wait happens.
                        wait();
                    }
                } catch (InterruptedException ignored) {
                }
                serverSocket = null;
                channel = null;
                localIp = null;
                localPort = 0;
            }
        }
    }

    @Override
    public final void run() {
        while (!stopped) {
            try {
                // Blocks until a client connects; closing the socket from shutdown() makes this
                // throw, which ends the loop.
                Socket accept = serverSocket.accept();
                Connection connection = new Connection();
                connection.host = null;
                connection.port = -1;
                connection.socket = null;
                connection.output = null;
                connection.input = null;
                connection.host = accept.getInetAddress().getHostAddress();
                connection.port = accept.getPort();
                try {
                    connection.socket = accept;
                    connection.output = accept.getOutputStream();
                    connection.input = accept.getInputStream();
                } catch (IOException e) {
                    // If the streams cannot be obtained, close() leaves isConnected() false, so
                    // the client is skipped.
                    connection.close();
                }
                if (connection.isConnected()) {
                    // Registered before its reader starts so that broadcasts reach it at once; the
                    // ReadThread removes it when it ends.
                    channel.addConnection(connection);
                    AppState.mainHandler.post(new DispatchRunnable(5));
                    new ReadThread(channel, connection).start();
                }
            } catch (Exception e2) {
                if (ActivityLogger.instance == null) {
                    ActivityLogger.instance = new ActivityLogger();
                }
                ActivityLogger activityLogger = ActivityLogger.instance;
                e2.getMessage();
                activityLogger.getClass();
                e2.printStackTrace();
                // Any exception in the loop, including one while setting up a single client, stops
                // accepting for everyone.
                if (!stopped) {
                    stopped = true;
                }
            }
        }
        // Runs on every exit from the loop; notifyAll() wakes a shutdown() waiting on this
        // monitor.
        synchronized (this) {
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            notifyAll();
            serverSocket = null;
            channel = null;
            localIp = null;
            localPort = 0;
        }
    }
}
