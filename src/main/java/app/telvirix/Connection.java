/*
 * Wraps one accepted client socket, its address and its streams. close() releases all three and
 * posts DispatchRunnable(3) to the main handler.
 */
package app.telvirix;

import app.transport.scheduling.DispatchRunnable;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class Connection {

    public String host;
    public int port;
    public Socket socket;
    public InputStream input;
    public OutputStream output;

    public Connection() {
    }

    /**
     * Returns at once when the socket is already null, so a repeated close posts no second event.
     * Each stream is closed before the socket, and a failure is ignored so that the rest still
     * close. It is synchronized because both ReadThread and ServerChannel.close() call it.
     */
    public final synchronized void close() {
        if (socket == null) {
            return;
        }
        if (output != null) {
            try {
                output.close();
            } catch (Exception ignored) {
            }
        }
        output = null;
        if (input != null) {
            try {
                input.close();
            } catch (Exception ignored2) {
            }
        }
        input = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored3) {
            }
        }
        socket = null;
        AppState appState = AppState.INSTANCE;
        AppState.mainHandler.post(new DispatchRunnable(3));
    }

    /**
     * close() nulls all three fields, and that is how ReadThread's loop learns to stop.
     */
    public final boolean isConnected() {
        return (input == null || output == null || socket == null) ? false : true;
    }

    @Override
    public final String toString() {
        return "" + host + " : " + port;
    }
}
