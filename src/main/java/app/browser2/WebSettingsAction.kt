/*
 * One listener does two jobs, chosen by kind. Kind 0 takes a Boolean and swaps the fragment's
 * WebView user agent. Any other kind takes a String, types it into the page's focused field and
 * then hides the soft keyboard. Both read the fragment's binding, so they must only be invoked
 * while its view exists.
 */
package app.browser2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import callbacks.LoadingListener

class WebSettingsAction(
    val fragment: BrowserFragment,
    val kind: Int
) : LoadingListener {
    /**
     * An argument of the wrong type for the kind throws ClassCastException; otherwise the result
     * is always Unit.
     */
    override fun invoke(s: Any): Any {
        when(kind) {
            0-> {
                // true means mobile mode, which restores the default agent saved in
                // desktopUserAgent; false sets the desktop Windows Chrome string, as onViewCreated
                // does.
                if (s as Boolean) {
                    fragment.binding.webView.settings.userAgentString = fragment.desktopUserAgent
                } else {
                    fragment.binding.webView.settings.userAgentString =
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36"
                }
            }
            else-> {
                // Escape the text so it stays inside the single-quoted JavaScript string
                val text = (s as String)
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                // For example, it's arrives here as it\'s, so the quote cannot end the string
                // early. Only INPUT and TEXTAREA elements are filled; any other focused element is
                // left unchanged, though the keyboard still closes.
                val script = "javascript:(function() { var inputField = document.activeElement;" +
                        "if (inputField.tagName === 'INPUT' || inputField.tagName === 'TEXTAREA') {" +
                        "    inputField.value = '$text';" +    // Fill in the text
                        "}" +
                        "})();"
                fragment.binding.webView.loadUrl(script)

                // Hide the keyboard
                val inputMethodManager =
                    fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(fragment.binding.webView.windowToken, 0)
            }
        }
        return Unit
    }
}
