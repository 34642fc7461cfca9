package temporal;

public abstract class TemporalUnits {
    /**
     * Shared reference to IsoUnit.WEEK_BASED_YEARS.
     */
    public static final IsoUnit weekBasedYears = IsoUnit.WEEK_BASED_YEARS;
}
