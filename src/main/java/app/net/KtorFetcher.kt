/*
 * Implements Fetcher with one ktor client shared by all requests; each fetch launches a
 * QueryFetchTask on a background coroutine scope and returns at once, so the callback fires later
 * on an IO thread.
 */
package app.net

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.cio.CIOEngineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The ktor client (CIO engine, set up by MenuActions(0)); each fetch runs a QueryFetchTask. */
class KtorFetcher : Fetcher {
    @Suppress("UNCHECKED_CAST")
    val httpClient = io.ktor.client.HttpClient(CIO, MenuActions(0) as HttpClientConfig<CIOEngineConfig>.() -> Unit)

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, and with it the other
     * fetches in flight.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun fetch(url: String, params: Map<*, *>, callback: Callback) {
        scope.launch { QueryFetchTask(params, url, this@KtorFetcher, callback).execute() }
    }
}
