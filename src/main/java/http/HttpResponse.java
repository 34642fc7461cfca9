package http;

/** network.HttpResponse as RemoteConfigLoader names it (status, body). */
public class HttpResponse extends network.HttpResponse {
    public final int status;
    public final Object body;

    public HttpResponse(int status, Object body) {
        super(status, body);
        this.status = status;
        this.body = body;
    }
}
