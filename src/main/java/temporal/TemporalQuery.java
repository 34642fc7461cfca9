/*
 * Query that extracts an arbitrary result object from a temporal accessor.
 */
package temporal;

public interface TemporalQuery {
    Object queryFrom(TemporalAccessor temporal);
}
