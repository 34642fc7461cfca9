/*
 * Wraps one URL string, fixed at construction, as a loader's result.
 */
package app.result;

/** A URL handed back by a loader (also used as results.UrlResult). */
public final class UrlResult {
    public final String url;

    public UrlResult(String url) {
        this.url = url;
    }
}
