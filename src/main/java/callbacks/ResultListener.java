/*
 * A single callback that receives the exception a failed fetch raised.
 */
package callbacks;

/** Told of the errors of an in-app ad SDK fetch. */
public interface ResultListener {
    void onError(Exception error);
}
