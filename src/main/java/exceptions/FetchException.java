/*
 * A checked exception, so callers must catch or declare it; the second constructor keeps the
 * underlying cause.
 */
package exceptions;

/** An ad response that could not be read. */
public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }

    public FetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
