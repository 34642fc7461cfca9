// Stand-in for Crashlytics' on-demand upload settings (library not served): queue limit, step interval and backoff base.
package app.settings;

public final class QueueSettings {
    public final double queueLimit;
    public final long intervalSeconds;
    public final double backoffBase;

    public QueueSettings(double queueLimit, long intervalSeconds, double backoffBase) {
        this.queueLimit = queueLimit;
        this.intervalSeconds = intervalSeconds;
        this.backoffBase = backoffBase;
    }
}
