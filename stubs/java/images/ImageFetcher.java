// Stand-in for Coil's ImageLoader under the name the R8 build gave it (enqueue, and execute for the suspending load).
package images;
import coil.ImageLoader;
import kotlin.coroutines.Continuation;
import request.LoadRequest;

public final class ImageFetcher {
    public final ImageLoader loader;

    public ImageFetcher(ImageLoader loader) {
        this.loader = loader;
    }

    public void enqueue(LoadRequest request) {
        loader.enqueue(request.request);
    }

    public Object execute(LoadRequest request, Continuation continuation) {
        return loader.execute(request.request, continuation);
    }
}
