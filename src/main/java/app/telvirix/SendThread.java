/*
 * A HandlerThread whose looper becomes the channel's handler once prepared; it then wakes any
 * thread waiting on the channel's monitor for that handler.
 */
package app.telvirix;

import android.os.Handler;
import android.os.HandlerThread;

import app.channel.ChannelBase;

public final class SendThread extends HandlerThread {
    public final ChannelBase channel;

    public SendThread(ServerChannel serverChannel) {
        super("TelviRix Send");
        this.channel = serverChannel;
    }

    @Override
    public final void onLooperPrepared() {
        channel.handler = new Handler(getLooper());
        synchronized (channel) {
            channel.notifyAll();
        }
    }
}
