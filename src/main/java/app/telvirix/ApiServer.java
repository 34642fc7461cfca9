/*
 * Runs a discovery loop on its own thread: startServer binds the port and starts the thread, run
 * answers requests until stopped, and stopServer closes the socket to break a blocked receive. The
 * stopped flag is volatile because the caller's thread writes it and the loop reads it.
 */
package app.telvirix;

import app.message.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * The server started beside the phone-remote socket, by which a phone finds the TV: a UDP
 * responder on the server's port that answers each datagram {@link #DISCOVER} with the TV's name,
 * address and port as JSON ({"name":..,"ip":..,"port":..}), where the phone then connects. It
 * ends when stopServer is called or its socket fails; the watchdog then sees it stopped.
 */
public final class ApiServer implements Runnable {
    public static final String DISCOVER = "discover";

    public final ServerConfig config;
    /**
     * Starts true, so a server never started reads as stopped; the finally in run sets it back to
     * true on every exit.
     */
    public volatile boolean stopped = true;
    private DatagramSocket socket;
    private Thread thread;

    public ApiServer(ServerConfig config) {
        this.config = config;
    }

    public void startServer() {
        try {
            // Binding fails if the port is taken; the SocketException is rethrown unchecked,
            // stopped stays true and no thread is started.
            socket = new DatagramSocket(config.port);
        } catch (SocketException e) {
            throw new RuntimeException(e);
        }
        stopped = false;
        thread = new Thread(this, "TelviRix ApiServer");
        thread.start();
        ServerManager.log("TelviRix " + config.name + " at " + config.ip + ":" + config.port);
    }

    /** Stops the responder and waits until its socket is released, so that the port can be taken again. */
    public void stopServer() {
        stopped = true;
        if (socket != null) {
            socket.close();
        }
        // Skipping join on the server's own thread keeps the thread from waiting on itself
        // forever.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public void run() {
        // A request longer than 64 bytes is cut to 64 by receive, so an overlong probe never
        // matches.
        byte[] buffer = new byte[64];
        try {
            // Built once before the loop, since name, ip and port do not change while the server
            // runs.
            byte[] answer = new JSONObject().put("name", config.name).put("ip", config.ip)
                    .put("port", config.port).toString().getBytes(StandardCharsets.UTF_8);
            while (!stopped) {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                String text = new String(buffer, 0, request.getLength(), StandardCharsets.UTF_8);
                // trim lets a probe with a trailing newline or spaces still match; any other text
                // gets no reply and the loop waits again.
                if (DISCOVER.equals(text.trim())) {
                    socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                }
            }
        } catch (IOException | JSONException e) {
            // After stopServer, the exception is the expected result of closing the socket
            // mid-receive, so it is not printed.
            if (!stopped) {
                e.printStackTrace();
            }
        } finally {
            stopped = true;
            // If stopServer has already closed the socket, this close has no effect.
            socket.close();
        }
    }
}
