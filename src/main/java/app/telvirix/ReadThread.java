/*
 * Reads length-prefixed UTF-8 messages from one Connection and posts each one to the main handler.
 * The text "disconnect" becomes DispatchRunnable(2), and any other text becomes TaskRunnable(19,
 * message). A read error or the end of the stream closes the connection, which ends the loop, and
 * the connection then leaves the channel's set.
 */
package app.telvirix;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import app.channel.ChannelBase;
import app.dispatch.TaskRunnable;
import app.transport.scheduling.DispatchRunnable;

public final class ReadThread extends Thread {
    public final Connection connection;
    public final ChannelBase channel;

    public ReadThread(ServerChannel serverChannel, Connection connection) {
        this.channel = serverChannel;
        this.connection = connection;
        setName("TelviRix Read");
    }

    @Override
    public final void run() {
        // Both buffers are reused for every frame; the body size is the largest length accepted.
        byte[] header = new byte[]{0, 0, 0, 0};
        byte[] body = new byte[2000];

        while (true) {
            if (!connection.isConnected()) {
                break;
            }
            try {
                InputStream input = connection.input;
                if (input != null && readFully(input, header, 4) == 4) {
                    // 4-byte big-endian length prefix
                    int len = 0;
                    for (int i = 0; i < 4; i++) {
                        // Example: bytes 00 00 01 2C give 1<<8 plus 44, which is 300.
                        len += ((header[i] & 255) << ((3 - i) * 8));
                    }
                    // A zero length falls to the else branch, where skipping 0 bytes does nothing.
                    if (len > 0 && len <= 2000 && readFully(input, body, len) == len) {
                        String message = new String(body, 0, len, "UTF-8");
                        AppState state = AppState.INSTANCE;
                        if ("disconnect".equals(message)) {
                            AppState.mainHandler.post(new DispatchRunnable(2));
                        } else {
                            AppState.mainHandler.post(new TaskRunnable(19, message));
                        }
                    }
                    // a frame past 2000 bytes is dropped whole, so that the next one is read from its start
                    else {
                        // A header with its top bit set gives a negative int; the mask turns it
                        // back into the unsigned count, e.g. FF FF FF FF becomes 4294967295 bytes
                        // to discard.
                        skip(input, len & 0xFFFFFFFFL);
                    }
                } else {
                    // Reached only when input is null, since readFully either returns 4 or throws.
                    Thread.sleep(500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Makes isConnected() false, so the loop ends at its next check.
                connection.close();
            }
        }
        ((ServerChannel) channel).connections.remove(connection);
    }

    /** Reads n bytes, however many parts they come in; the end of the stream ends the connection. */
    private static int readFully(InputStream input, byte[] buffer, int n) throws IOException {
        int read = 0;
        while (read < n) {
            // A read may return fewer bytes than asked, so the offset advances until n are in.
            int count = input.read(buffer, read, n - read);
            if (count < 0) {
                throw new EOFException("phone closed the connection");
            }
            read += count;
        }
        return read;
    }

    /**
     * Discards n bytes in chunks of at most 2000, reusing one buffer.
     */
    private static void skip(InputStream input, long n) throws IOException {
        byte[] buffer = new byte[2000];
        while (n > 0) {
            int count = input.read(buffer, 0, (int) Math.min(n, buffer.length));
            if (count < 0) {
                throw new EOFException("phone closed the connection");
            }
            n -= count;
        }
    }
}
