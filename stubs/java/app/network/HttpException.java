// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a failed HTTP request.
package app.network;
public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
