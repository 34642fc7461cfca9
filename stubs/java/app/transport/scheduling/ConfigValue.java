// Stand-in for datatransport's SchedulerConfig.ConfigValue, whose getters are package-private: base delay and maximum delay of a priority.
package app.transport.scheduling;

public final class ConfigValue {
    public final long baseDelay;
    public final long maxDelay;

    public ConfigValue(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
