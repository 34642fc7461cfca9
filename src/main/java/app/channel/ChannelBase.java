/*
 * Frames each message on the caller's thread, then posts the write to a handler on a SendThread
 * started lazily, so callers do not block on the socket. sendHandler creates the thread on first
 * use and waits on this object until handler is set. close quits the thread and clears both fields
 * so the next send starts a new one. A write error closes that connection.
 */
package app.channel;

import android.os.Handler;

import app.telvirix.Connection;
import app.telvirix.SendThread;
import app.telvirix.ServerChannel;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sends messages to the phones on its own thread (SendThread), each as a frame: a 4-byte
 * big-endian length, then the UTF-8 bytes.
 */
public abstract class ChannelBase {
    public SendThread thread;
    public volatile Handler handler;
    public Object callback;

    public void send(String message, Connection connection) {
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[body.length + 4];
        for (int i = 0; i < 4; i++) {
            // A length prefix, high byte first: a 300-byte body gives 0, 0, 1, 44 before the text.
            frame[i] = (byte) (body.length >>> ((3 - i) * 8));
        }
        System.arraycopy(body, 0, frame, 4, body.length);
        // Posted writes run one after another on the single send thread, so whole frames do not
        // interleave.
        sendHandler().post(() -> {
            OutputStream output = connection.output;
            try {
                // A connection without an output stream gets nothing, and the frame is dropped.
                if (output != null) {
                    output.write(frame);
                    output.flush();
                }
            } catch (IOException e) {
                connection.close();
            }
        });
    }

    private synchronized Handler sendHandler() {
        if (thread == null) {
            thread = new SendThread((ServerChannel) this);
            thread.start();
        }
        // wait releases the lock until notified, and the loop checks again because a wake-up alone
        // does not mean handler is set. An interrupt is restored and turned into
        // IllegalStateException.
        while (handler == null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return handler;
    }

    public void close() {
        synchronized (this) {
            if (thread != null) {
                thread.quitSafely();
            }
            // Cleared under the same lock sendHandler uses, so a later send starts a new thread.
            thread = null;
            handler = null;
        }
    }
}
