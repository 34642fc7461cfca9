/*
 * Strategy that takes a temporal and returns an adjusted one.
 */
package temporal;

public interface TemporalAdjuster {
    MutableTemporal adjustTemporal(MutableTemporal temporal);
}
