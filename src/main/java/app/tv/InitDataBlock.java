/*
 * Adapts AdvertisingIdFetcher to a coroutine block: invoke passes the scope and continuation
 * straight through and returns the fetcher's result, which may be the suspension marker.
 */
package app.tv;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The live-TV screen's start-up work in the background: the advertising ID (AdvertisingIdFetcher). */
public final class InitDataBlock implements Function2<Object, Continuation<Object>, Object> {
    private final AdvertisingIdFetcher fetcher;

    public InitDataBlock(VideoPlayActivity activity, Continuation<Object> completion) {
        this.fetcher = new AdvertisingIdFetcher(activity, null);
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return fetcher.invoke(scope, continuation);
    }
}
