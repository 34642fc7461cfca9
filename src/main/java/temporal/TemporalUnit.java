/*
 * Unit that adds amounts to a temporal and reports whether its duration is estimated.
 */
package temporal;

public interface TemporalUnit {
    MutableTemporal addTo(MutableTemporal temporal, long amount);

    boolean isDurationEstimated();
}
