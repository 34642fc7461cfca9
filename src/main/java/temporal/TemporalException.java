package temporal;

import time.TimeException;

/**
 * Carries only a message, never a cause.
 */
public final class TemporalException extends TimeException {
    public TemporalException(String message) {
        super(message);
    }
}
