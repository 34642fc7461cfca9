// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): a request's callback (onResponseError).
package app.ads;
import java.util.Map;

public interface RequestHandler {
    void onResponseError(String source, int status, Throwable error, byte[] body, Map headers);
}
