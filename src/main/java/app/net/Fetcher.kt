/*
 * The contract behind HttpClient: it hands each request, with its URL already rewritten, to one
 * Fetcher such as KtorFetcher.
 */
package app.net

/** Sends a GET of url with params as its query and hands the answer to callback. */
interface Fetcher {
    fun fetch(url: String, params: Map<*, *>, callback: Callback)
}
