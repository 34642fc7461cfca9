// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): the handler of a network response.
package app.ads;
public interface NetworkResponseHandler {
    void handleResponse(boolean failed, int status, Throwable error, byte[] body);
}
