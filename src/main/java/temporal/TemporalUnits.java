/*
 * Exposes the ThreeTen backport's ISO week-based-years unit as a shared constant.
 */
package temporal;

import org.threeten.bp.temporal.IsoFields;

public abstract class TemporalUnits {
    public static final org.threeten.bp.temporal.TemporalUnit weekBasedYears = IsoFields.WEEK_BASED_YEARS;
}
