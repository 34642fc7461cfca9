// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): the registrar of attribution triggers, its worker thread, config, logger and retry state.
package app.ads;
import java.util.ArrayDeque;
import java.util.Queue;

public class TriggerRegistrar {
    public boolean registrationInProgress;
    public int retryDelaySeconds = 1;
    public ScheduledTask retryTask;
    public Object host;
    private final FeatureFlags config = new FeatureFlags();
    private final Logger logger = new Logger();
    private final Identity identity = new Identity();
    private final Queue<PendingTrigger> pendingTriggers = new ArrayDeque<>();
    private Thread worker;

    public void checkOnWorkerThread() {
        // The worker field is never assigned in this stub, so this check never throws; the
        // measurement SDK throws this IllegalStateException whenever the call is not on its worker
        // thread.
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public FeatureFlags getConfig() {
        return config;
    }

    public void onRegistrationFailed() {
        pendingTriggers.clear();
    }

    public void registerPending() {
        pendingTriggers.poll();
    }

    public Logger getLogger() {
        return logger;
    }

    public Identity getIdentity() {
        return identity;
    }

    public Queue<PendingTrigger> getPendingTriggers() {
        return pendingTriggers;
    }

    public static final class Identity {
        public String getAppId() {
            return "";
        }
    }

    public static final class Logger {
        public final Channel error = new Channel(android.util.Log.ERROR);
        public final Channel warn = new Channel(android.util.Log.WARN);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logArg(String message, Object arg) {
            android.util.Log.println(priority, "Measurement", message + " " + arg);
        }

        public void logPair(Object first, Object second, String message) {
            android.util.Log.println(priority, "Measurement", message + " " + first + " " + second);
        }

        public void logArgs(String message, Object a, Object b, Object c) {
            android.util.Log.println(priority, "Measurement", message + " " + a + " " + b + " " + c);
        }
    }
}
