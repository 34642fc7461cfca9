/*
 * Implementers free their web view in releaseWebView; the interface holds nothing else.
 */
package app.browser2;

/** A screen that holds a web view and frees it before its view goes. */
public interface WebBridge {
    void releaseWebView();
}
