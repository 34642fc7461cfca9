/*
 * A charset MalformedInputException that carries its own message text, which getMessage returns in
 * place of the inherited one.
 */
package app.errors;

import java.nio.charset.MalformedInputException;

public class DecodeException extends MalformedInputException {
    public final String message;

    public DecodeException(String message) {
        // The input length passed to the parent is zero.
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
