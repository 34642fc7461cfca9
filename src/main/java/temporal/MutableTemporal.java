package temporal;

import time.LocalDate;

/**
 * Each change returns a MutableTemporal, so callers must use the returned value.
 */
public interface MutableTemporal extends TemporalAccessor {
    MutableTemporal addDuration(long amount, TemporalUnit unit);

    MutableTemporal addUnits(long amount, ChronoUnit unit);

    MutableTemporal setFieldValue(long newValue, TemporalField field);

    MutableTemporal adjustBy(LocalDate other);
}
