/*
 * Single-method callback that hands one UrlResult to its receiver.
 */
package app.callback;

import app.result.UrlResult;

public interface ResultCallback {
    void onResult(UrlResult url);
}
