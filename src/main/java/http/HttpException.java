/*
 * Only wraps a cause, so the message comes from that throwable's toString.
 */
package http;

/** A request of the in-app ad SDK that failed before a status came. */
public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
