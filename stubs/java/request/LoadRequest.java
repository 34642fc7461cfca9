// Stand-in for Coil's ImageRequest under the name the R8 build gave it.
package request;
import coil.request.ImageRequest;

public final class LoadRequest {
    public final ImageRequest request;

    public LoadRequest(ImageRequest request) {
        this.request = request;
    }
}
