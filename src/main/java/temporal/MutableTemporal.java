/*
 * Extends read access with operations that add an amount in a unit, set a field, or adjust by a
 * date, each returning a MutableTemporal.
 */
package temporal;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

public interface MutableTemporal extends TemporalAccessor {
    MutableTemporal addDuration(long amount, TemporalUnit unit);

    MutableTemporal addUnits(long amount, ChronoUnit unit);

    MutableTemporal setFieldValue(long newValue, TemporalField field);

    MutableTemporal adjustBy(LocalDate other);
}
