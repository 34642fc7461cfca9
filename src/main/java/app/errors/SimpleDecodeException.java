/*
 * A final DecodeException subtype that only forwards its message.
 */
package app.errors;

public final class SimpleDecodeException extends DecodeException {
    public SimpleDecodeException(String str) {
        super(str);
    }
}
