// Stand-in for Firebase (not served here): Remote Config's rollouts parse error.
package configerror;
public final class RolloutsParseException extends Exception {
    public RolloutsParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
