/*
 * Completes a report's TaskCompletionSource once the Transport answers a schedule request. A
 * failure sets the exception; on success a blocking callback first forces a highest-priority send
 * on a new thread and waits for it, then the report is set as the result. The try-set calls return
 * quietly if the task is already complete.
 */
package app.crashreport;

import app.crash.ReportRecord;
import app.crash.Threads;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.ForcedSender;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TransportCallback implements TransportScheduleCallback {
    public final boolean blocking;
    public final ReportRecord report;
    public final RateLimitedSender sender;
    public final TaskCompletionSource taskSource;

    public TransportCallback(RateLimitedSender rateLimitedSender, TaskCompletionSource taskSource, boolean z, ReportRecord record) {
        this.sender = rateLimitedSender;
        this.taskSource = taskSource;
        this.blocking = z;
        this.report = record;
    }

    @Override
    public final void onSchedule(Exception exc) {
        RateLimitedSender rateLimitedSender = this.sender;
        rateLimitedSender.getClass();
        if (exc != null) {
            this.taskSource.trySetException(exc);
            return;
        }
        if (this.blocking) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(() -> {
                // Sent on its own thread so the caller can bound its wait; the latch opens when
                // sendBlocking returns.
                ForcedSender.sendBlocking(rateLimitedSender.transport, Priority.HIGHEST);
                countDownLatch.countDown();
            }).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = Threads.executor;
            // Waits up to two seconds, retrying on interrupts and restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                // The deadline is fixed once, so after an interrupt the wait resumes with only the
                // time left: interrupted at 0.5 s, it waits about 1.5 s more, and a non-positive
                // remainder makes await return at once.
                long remainingNanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached whether or not the forced send finished within two seconds, since the latch
        // outcome is not checked.
        this.taskSource.trySetResult(this.report);
    }
}
