// Stand-in for the in-app video-ad SDK (not served; its strings hidden): a task of its loader (kind 27: fetch an ad response and deliver it, or its failure, to the dispatcher).
package app.task;
import app.config.NetworkFetcher;
import app.config.ParseResult;
import app.model.ErrorType;

public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public UiTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        NetworkFetcher fetcher = (NetworkFetcher) target;
        app.config.Response response;
        try {
            response = fetcher.fetch((String) arg);
        } catch (Throwable error) {
            ParseResult failed = (ParseResult) fetcher.errorResult;
            failed.status = ErrorType.NETWORK_ERROR;
            failed.message = String.valueOf(error);
            response = failed;
        }
        fetcher.dispatcher.deliver(response);
    }
}
