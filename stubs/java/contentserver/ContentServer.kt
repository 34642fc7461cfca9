// Stand-in for the content server that the app's APIs name (catalog columnBrowser/cateBrowser, EPG, ad
// config, and the media they point at): serves its own data files and computes each answer from the request.
package contentserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Usage: ContentServer [port [data folder]]; 8089 and stubs/content by default. */
fun main(args: Array<String>) {
    val server = ContentServer(File(args.getOrElse(1) { "stubs/content" }), args.getOrElse(0) { "8089" }.toInt())
    println("content server on http://localhost:${server.port}/ (run the app with -Dcontent.server=http://localhost:${server.port})")
}

class ContentServer(private val root: File, port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val port: Int get() = http.address.port
    /** Every path asked for, in order, so a caller can see what went over the network. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(exchange.requestURI.toString())
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "localhost:$port")
        val json: JsonElement? = when (path) {
            "/columnBrowser" -> columns(query, base)
            "/cateBrowser" -> categoryPage(query, base)
            "/epg" -> programmes(query["id"] ?: "")
            "/api.php" -> adConfig(query)
            else -> null
        }
        if (json != null) {
            send(exchange, if (json.jsonObject["code"]?.jsonPrimitive?.content == "404") 404 else 200, "application/json", json.toString().toByteArray())
            return
        }
        if (path.startsWith("/media/live/") && path.endsWith(".m3u8")) {
            send(exchange, 200, "application/vnd.apple.mpegurl", livePlaylist().toByteArray())
            return
        }
        // every segment of the live playlists is the one placeholder segment
        val file = File(root, if (path.startsWith("/media/live/segment")) "media/segment.ts" else path.removePrefix("/")).canonicalFile
        if (!file.path.startsWith(root.canonicalPath) || !file.isFile) {
            send(exchange, 404, "text/plain", "not found".toByteArray())
            return
        }
        val type = when (file.extension) {
            "png" -> "image/png"; "m3u8" -> "application/vnd.apple.mpegurl"; "mpd" -> "application/dash+xml"
            "ts" -> "video/mp2t"; "mp4" -> "video/mp4"; else -> "application/octet-stream"
        }
        send(exchange, 200, type, if (exchange.requestMethod == "HEAD") null else file.readBytes(), file.length())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray?, length: Long = body?.size?.toLong() ?: 0) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body == null) -1 else length)
        body?.let { exchange.responseBody.write(it) }
    }

    private fun data(name: String, base: String): JsonObject =
        Json.parseToJsonElement(File(root, name).readText().replace("{base}", base)).jsonObject

    private fun categories(base: String) = data("catalog.json", base)["categories"]!!.jsonArray.map { it.jsonObject }

    /** is_live 1 keeps the live channels, 0 the rest, anything else all of them. */
    private fun items(category: JsonObject, isLive: String?) = category["items"]!!.jsonArray.filter {
        val live = it.jsonObject["isLive"]?.jsonPrimitive?.int == 1
        when (isLive) { "1" -> live; "0" -> !live; else -> true }
    }

    /** The menu: each category with its first row of items. */
    private fun columns(query: Map<String, String>, base: String) = buildJsonObject {
        put("code", "200")
        put("data", JsonArray(categories(base).map { category ->
            val row = category["row"]?.jsonPrimitive?.int ?: 8
            JsonObject(category.filterKeys { it != "items" && it != "row" } + ("browser" to JsonArray(items(category, query["is_live"]).take(row))))
        }))
    }

    /** One page of a category: page counts from 1; count is the category's whole item count. */
    private fun categoryPage(query: Map<String, String>, base: String): JsonObject {
        val category = categories(base).firstOrNull { it["cate_id"]?.jsonPrimitive?.content == query["cate_id"] }
        val page = query["page"]?.toIntOrNull() ?: 1
        val limit = query["limit"]?.toIntOrNull() ?: 20
        if (category == null || page < 1 || limit < 1) {
            return buildJsonObject { put("code", "404"); put("msg", "no such category or page") }
        }
        val all = items(category, query["is_live"])
        return buildJsonObject {
            put("code", "200")
            put("count", all.size)
            put("page", page)
            put("data", JsonArray(all.drop((page - 1) * limit).take(limit)))
        }
    }

    /** The channel's programmes in slots of its length, the current one second, times as yyyyMMddHHmmss Z. */
    private fun programmes(channel: String): JsonObject {
        val guide = data("epg.json", "")
        val titles = (guide["channels"]!!.jsonObject[channel] ?: guide["default"]!!).jsonArray
        val slot = guide["minutes"]!!.jsonPrimitive.int * 60_000L
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val first = System.currentTimeMillis() / slot * slot - slot
        return buildJsonObject {
            put("Programs", JsonArray(titles.mapIndexed { i, title ->
                buildJsonObject {
                    put("Start", format.format(Date(first + i * slot)))
                    put("Stop", format.format(Date(first + (i + 1) * slot)))
                    put("Title", title.jsonPrimitive.content)
                    put("Desc", "${title.jsonPrimitive.content} on channel $channel")
                    put("ThumbnailUrl", "")
                }
            }))
        }
    }

    /** A live media playlist: the last three 2 s segments by the clock, so each refresh moves on. */
    private fun livePlaylist(): String {
        val sequence = System.currentTimeMillis() / 2000
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:${sequence - 2}\n" +
            (sequence - 2..sequence).joinToString("") { "#EXTINF:2.0,\nsegment$it.ts\n" }
    }

    /** The ad waterfall for a placement (tid) of the AdvProbability request. */
    private fun adConfig(query: Map<String, String>): JsonObject {
        val placements = data("ads.json", "")
        val list = placements[query["tid"] ?: ""]
        if (query["rq"] != "AdvProbability" || list == null) {
            return buildJsonObject { put("code", "400"); put("msg", "unknown request") }
        }
        return buildJsonObject { put("code", "200"); put("data", list) }
    }
}
