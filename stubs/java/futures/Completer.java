// Stand-in for firebase-common's package-private DelegatingScheduledFuture.Completer.
package futures;

public interface Completer {
    void set(Object value);

    void setException(Throwable throwable);
}
