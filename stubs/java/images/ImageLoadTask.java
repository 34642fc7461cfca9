// Stand-in for the suspending lambda that runs Coil's ImageLoader.execute for one request.
package images;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import request.LoadRequest;

public final class ImageLoadTask implements Function2<Object, Continuation, Object> {
    private final ImageFetcher fetcher;
    private final LoadRequest request;

    /**
     * Unlike a Kotlin suspend lambda, this drops completion and calls execute directly.
     */
    public ImageLoadTask(ImageFetcher fetcher, LoadRequest request, Continuation completion) {
        this.fetcher = fetcher;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return fetcher.execute(request, continuation);
    }
}
