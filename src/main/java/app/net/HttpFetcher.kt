/*
 * Fetches a URL with an HTTP GET on a background IO coroutine and reports the outcome through a
 * callback. fetch builds the query string and launches the request, and fetchBytes does the
 * blocking connection work. Results reach the callback on an IO thread.
 */
package app.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL

class HttpFetcher : Fetcher {

    /**
     * The SupervisorJob keeps one failed fetch from cancelling the other fetches launched in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun fetch(url: String, params: Map<*, *>, callback: Callback) {
        scope.launch {
            try {
                // Each entry is percent-encoded as key=value and joined with "&". An empty map
                // still leaves a trailing "?" on the URL.
                @Suppress("UNCHECKED_CAST")
                val queryString = params.entries.joinToString("&", transform = MenuActions(4) as (Map.Entry<*, *>) -> CharSequence)
                callback.onSuccess(fetchBytes(this@HttpFetcher, "$url?$queryString"))
            } catch (e: Exception) {
                // Both thrown HTTP errors and I/O failures arrive here, so the callback only ever
                // gets the exception's string form.
                callback.onError(e.toString())
            }
        }
    }

    companion object {
        // Returns the response body; on a non-200 status the error body, if there is one
        @JvmStatic
        @Throws(Exception::class)
        fun fetchBytes(fetcher: HttpFetcher, url: String): ByteArray {
            val conn = URL(url).openConnection() as HttpURLConnection
            return try {
                conn.requestMethod = "GET"
                val responseCode = conn.responseCode
                if (responseCode == 200) {
                    conn.inputStream.use { it.readBytes() }
                } else {
                    conn.errorStream?.use { it.readBytes() }
                        ?: throw Exception("HTTP error $responseCode")
                }
            } finally {
                // The connection is released even when reading the body throws.
                conn.disconnect()
            }
        }
    }
}
