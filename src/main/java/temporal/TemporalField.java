/*
 * A field of a temporal object: it reads its value from an accessor, writes a new value through
 * adjustInto, reports its range and whether it is date- or time-based, and resolves parsed field
 * values.
 */
package temporal;

import java.util.HashMap;

import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.ValueRange;

public interface TemporalField {
    MutableTemporal adjustInto(MutableTemporal temporal, long newValue);

    long getFrom(TemporalAccessor temporal);

    ValueRange getRange();

    boolean isDateBased();

    boolean isSupportedBy(TemporalAccessor temporal);

    boolean isTimeBased();

    ValueRange rangeRefinedBy(TemporalAccessor temporal);

    TemporalAccessor resolve(HashMap fieldValues, TemporalAccessor partialTemporal, ResolverStyle resolverStyle);
}
