/*
 * An immutable pair set once in the constructor; stream is typed as Object, so readers must cast
 * it.
 */
package network;

/** A response of the in-app ad SDK's client: its status and body stream. */
public class HttpResponse {
    public final int statusCode;
    public final Object stream;

    public HttpResponse(int statusCode, Object stream) {
        this.statusCode = statusCode;
        this.stream = stream;
    }
}
