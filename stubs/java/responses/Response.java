// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a quartile reached by its player (0 first, 1 midpoint, 2 third).
package responses;
public final class Response {
    public final int quartile;

    public Response(int quartile) {
        this.quartile = quartile;
    }
}
