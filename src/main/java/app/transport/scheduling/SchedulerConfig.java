/*
 * Holds a required clock and a map from Priority to ConfigValue, and computes a retry delay from
 * them. The delay grows by powers of three with the attempt, is raised to at least the time left
 * until a target time, and is then capped per priority. Equality, hash and text form use only
 * these two fields.
 */
package app.transport.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    /**
     * Clock is checked first, so when both are null the message is Null clock.
     */
    public SchedulerConfig(Clock clock, Map values) {
        if (clock != null) {
            this.clock = clock;
            if (values != null) {
                this.values = values;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    /**
     * Every Priority passed must have an entry in values, or reading baseDelay throws. With
     * baseDelay 1000 and attempt 3, the factor is log 10000 / log 2000, about 1.21, giving about
     * 10905. The result is then raised to the remaining time and capped at maxDelay, and the cap
     * wins.
     */
    public final long computeDelay(Priority key, long targetTime, int attempt) {
        long remaining = targetTime - this.clock.getTime();
        ConfigValue configValue = (ConfigValue) this.values.get(key);
        long baseDelay = configValue.baseDelay;
        int previousAttempts = attempt - 1;
        long base = baseDelay > 1L ? baseDelay : 2L;
        // For attempt 1, the log of 0 is negative infinity, the ratio is negative zero and factor
        // becomes 1, so the delay is plain baseDelay.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * previousAttempts));
        return Math.min(Math.max((long) (Math.pow(3.0d, previousAttempts) * baseDelay * factor), remaining), configValue.maxDelay);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) object;
        if (!(this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() ^ ((this.clock.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
