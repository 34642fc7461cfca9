/*
 * Read access to a temporal object's field values, their valid ranges, support checks and queries.
 */
package temporal;

import org.threeten.bp.temporal.ValueRange;

public interface TemporalAccessor {
    int get(TemporalField field);

    long getLong(TemporalField field);

    ValueRange getValueRange(TemporalField field);

    boolean isSupported(TemporalField field);

    Object query(TemporalQuery temporalQuery);

}
