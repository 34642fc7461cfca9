/*
 * Receives each message a phone sends, as a raw JSON string.
 */
package app.main;

import app.state.JsonListener;

/** Takes each JSON message a phone sends (TaskRunnable 19), decodes it and hands it on. */
public interface MessageReceiver extends JsonListener {
    void onJson(String json);
}
