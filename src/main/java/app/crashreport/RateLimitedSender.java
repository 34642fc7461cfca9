/*
 * Sends crash report records as urgent events through a DataTransport Transport and hands
 * completion to a TransportCallback. From QueueSettings it also builds a bounded queue, a
 * single-thread executor over it and an interval, which computeCapacity uses to move a counter
 * between 0 and 100.
 */
package app.crashreport;

import app.crash.ReportRecord;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import app.handler.HandlerHolder;
import app.settings.QueueSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedSender {
    public int capacity;
    public final double maxQueueSize;
    public final Transport transport;
    public final double backoffBase;
    public final long intervalMillis;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final long startTimeMillis;
    public final int queueCapacity;
    public long lastUpdateMillis;
    public final HandlerHolder logger;

    public RateLimitedSender(Transport transport, QueueSettings settings, HandlerHolder handlerHolder) {
        double d = settings.queueLimit;
        long j = settings.intervalSeconds * 1000L;
        this.maxQueueSize = d;
        this.backoffBase = settings.backoffBase;
        this.intervalMillis = j;
        this.transport = transport;
        this.logger = handlerHolder;
        this.startTimeMillis = SystemClock.elapsedRealtime();
        // The double limit is truncated to an int capacity; ArrayBlockingQueue throws
        // IllegalArgumentException if that is below 1.
        int i = (int) d;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.capacity = 0;
        this.lastUpdateMillis = 0L;
    }

    // Moves the counter by the number of elapsed intervals: up while the queue is full, down otherwise.
    public final int computeCapacity() {
        // The first call starts the clock at now, so it sees zero elapsed intervals.
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Counts whole intervals only, and intervalMillis must be non-zero. Example: a 60000 ms
        // interval, counter 3, and 150000 ms elapsed with the queue not full give 2 intervals, so
        // the counter drops to 1.
        int iCurrentTimeMillis = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis);
        int iMin = this.queue.size() == this.queueCapacity ? Math.min(100, this.capacity + iCurrentTimeMillis) : Math.max(0, this.capacity - iCurrentTimeMillis);
        // The time resets only when the counter moves, dropping any partial interval; while the
        // counter stays put, such as at 0 or 100, elapsed time keeps accumulating.
        if (this.capacity != iMin) {
            this.capacity = iMin;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return iMin;
    }

    public final void sendReport(ReportRecord record, TaskCompletionSource taskSource) {
        String str = "Sending report through Google DataTransport: " + record.id;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
        // Reports sent within 2000 ms of construction are marked for a blocking send; both times
        // come from elapsedRealtime.
        boolean z = SystemClock.elapsedRealtime() - this.startTimeMillis < 2000;
        this.transport.schedule(Event.ofUrgent(record.payload), new TransportCallback(this, taskSource, z, record));
    }
}
