/*
 * Routes every request through one Fetcher, first rewriting the URL's origin when content.server
 * is set; the companion's shared instance gives Java callers a static request.
 */
package app.net

/**
 * The app's API requests all pass through here. The system property
 * content.server (e.g. http://localhost:8089) takes the place of the scheme and host of each URL.
 */
class HttpClient(private val fetcher: Fetcher = HttpFetcher()) {

    fun request(url: String, params: Map<*, *>, callback: Callback) {
        val server = System.getProperty("content.server")
        fetcher.fetch(if (server == null) url else url.replaceFirst(Regex("^https?://[^/]+"), server), params, callback)
    }

    companion object {
        @JvmField
        val instance = HttpClient()

        /**
         * Uses the shared instance, whose fetcher is the default HttpFetcher.
         */
        fun request(url: String, params: Map<*, *>, callback: Callback) = instance.request(url, params, callback)
    }
}
