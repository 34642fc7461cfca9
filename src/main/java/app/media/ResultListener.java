package app.media;

import app.model.ResultItem;

/**
 * Callbacks RunnableTask uses to return stored items, file text or errors.
 */
public interface ResultListener {
    void onError(String message);

    void onItem(ResultItem item);

    void onSuccess(String result);
}
