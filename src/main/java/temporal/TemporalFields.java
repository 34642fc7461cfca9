/*
 * Holds seven shared field constants, each an instance of one of three types and each built once
 * at class load with an integer argument; what those arguments select is decided by the
 * constructed types.
 */
package temporal;

import lambdas.IndexedFunction;
import lambdas.IndexedLambda;
import lambdas.PlatformVersion;

public abstract class TemporalFields {
    public static final PlatformVersion dayOfWeekField = new PlatformVersion(17);

    public static final IndexedLambda weekOfMonthField = new IndexedLambda(18);

    public static final IndexedFunction weekOfWeekBasedYearField = new IndexedFunction(18);

    public static final PlatformVersion alignedWeekField = new PlatformVersion(18);

    public static final IndexedLambda quarterOfYearField = new IndexedLambda(19);

    public static final IndexedFunction monthOfQuarterField = new IndexedFunction(19);

    public static final PlatformVersion alignedDayField = new PlatformVersion(19);
}
