/*
 * Date-time exception subtype that only passes its message to DateTimeException.
 */
package temporal;

import org.threeten.bp.DateTimeException;

public final class TemporalException extends DateTimeException {
    public TemporalException(String message) {
        super(message);
    }
}
