/*
 * Sends a GET request through the Ktor client held by a KtorFetcher and delivers the whole
 * response body, or an error string, to a callback. execute must be called from a coroutine.
 */
package app.net

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

// Sends a GET with the params as query string and hands the raw body to the callback
class QueryFetchTask(
    private val params: Map<*, *>,
    private val baseUrl: String,
    private val client: KtorFetcher,
    private val callback: Callback
) {
    suspend fun execute() {
        try {
            // Uses the same key=value encoding as HttpFetcher but through branch 3. An empty map
            // leaves the URL ending in "?".
            @Suppress("UNCHECKED_CAST")
            val queryString: String = params.entries.joinToString("&", transform = MenuActions(3) as (Map.Entry<*, *>) -> CharSequence)
            val fullUrl = "$baseUrl?$queryString"
            val engine = client.httpClient
            val builder = HttpRequestBuilder()
            builder.url.takeFrom(fullUrl)
            builder.method = HttpMethod.Get
            // The statement runs on the shared client, so the timeouts configured on that client
            // apply here.
            val response = HttpStatement(builder, engine).execute()
            val body = response.body<ByteArray>()
            callback.onSuccess(body)
        } catch (e: Exception) {
            callback.onError(e.toString())
        }
    }
}
