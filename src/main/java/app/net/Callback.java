/*
 * Delivers a request's outcome; onError by default forwards to onFailure, so an implementer needs
 * to write only onSuccess and onFailure.
 */
package app.net;

/**
 * The answer to one request: the body's bytes, or the text of the failure. The fetchers report a
 * failure as onError, the handlers take it as onFailure.
 */
public interface Callback {
    void onSuccess(Object body);

    void onFailure(String error);

    default void onError(String error) {
        onFailure(error);
    }
}
