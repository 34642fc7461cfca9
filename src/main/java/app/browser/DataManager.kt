/*
 * Loads browser catalog data from a remote JSON service and parses it into BrowserCatalog,
 * BrowserItem and Programs models. Category pages are cached in PreferenceStore under a key built
 * from category, page, limit, language and live flag. loadListData serves cached pages at once and
 * refreshes them in the background once they are older than a day. On a cache miss it fetches from
 * the network instead. cacheBrowserData writes the timestamp, JSON and page count under the same
 * key family that loadListData reads back.
 */
package app.browser

import app.browser.TripleCallbackAdapter
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import callback.LoadingListener
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import app.browser.model.BrowserCatalog
import app.browser.model.BrowserItem
import app.browser.model.Programs
import app.net.HttpClient
import org.json.JSONArray
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import prefs.PreferenceStore

@JvmField
val pageCountCache = LinkedHashMap<Long, Int>()

/**
 * Missing keys yield empty strings, a blank id becomes "0", and isLive is true only when "isLive"
 * is exactly 1. An empty array returns an empty list with no marker item.
 */
fun parseBrowserItems(browserArray: JSONArray, cateId: Long): ArrayList<BrowserItem> {
    val list = java.util.ArrayList<BrowserItem>()
    if (browserArray.length() > 0) {
        for (i in 0 until browserArray.length()) {
            val bj = browserArray.getJSONObject(i)
            val id = bj.optString("id").ifBlank { "0" }
            val title = bj.optString("title")
            val redirect = bj.optString("redirect")
            val desc = bj.optString("desc")
            val img = bj.optString("img")
            val epg = bj.optString("epg")
            val live = bj.optInt("isLive") == 1
            list.add(
                BrowserItem(
                    id = id, title = title, desc = desc, redirect = redirect,
                    img = img, epg = epg, isLive = live
                )
            )
        }
        // A non-zero category appends one extra item with viewType 101 carrying the category id
        // after the real items.
        if (cateId != 0L) {
            list.add(
                BrowserItem(
                    viewType = 101, id = cateId.toString(), title = "",
                    desc = "", redirect = "", img = ""
                )
            )
        }
    }
    return list
}

/**
 * "browser" is read with getJSONArray, so a menu without it throws JSONException. viewType is 11
 * for cate_id 0, -1 when the parsed list is empty, and 10 otherwise. For example, cate_id 5 with
 * an empty browser array gives -1, and listColumnCount defaults to 4.
 */
fun parseCategories(menusArray: JSONArray): java.util.ArrayList<BrowserCatalog> {
    val list = java.util.ArrayList<BrowserCatalog>()
    if (menusArray.length() > 0) {
        for (i in 0 until menusArray.length()) {
            val menu = menusArray.getJSONObject(i)
            val cateId = menu.optLong("cate_id")
            val browserArray = menu.getJSONArray("browser")
            val browserList = parseBrowserItems(browserArray, cateId)
            val name = menu.optString("name")
            val icon = menu.optString("icon")
            val menuName = menu.optString("menuName")
            val iconHover = menu.optString("iconHover")
            val iconBlur = menu.optString("iconBlur")
            val height = menu.optDouble("height")
            val width = menu.optDouble("width")
            val listColumnCount = menu.optInt("listColumnCount", 4)
            val viewType = if (cateId == 0L) {
                11
            } else if (browserList.isEmpty()) {
                -1
            } else {
                10
            }
            list.add(
                BrowserCatalog(
                    viewType = viewType,
                    cateId = cateId,
                    name = name,
                    menuName = menuName,
                    icon = icon,
                    iconBlur = iconBlur,
                    iconHover = iconHover,
                    width = width,
                    height = height,
                    listColumnCount = listColumnCount,
                    browser = browserList
                )
            )
        }
    }
    return list
}

/**
 * Expects fourteen digits, a space and a numeric offset. Any other text, including the empty
 * string from a missing key, throws DateTimeParseException.
 */
fun parseEpochTime(timeStr: String): Long {
    val pattern = "yyyyMMddHHmmss Z"
    return ZonedDateTime.parse(timeStr, DateTimeFormatter.ofPattern(pattern)).toEpochSecond()
}

fun parseEpgEntries(jsonArray: JSONArray): ArrayList<Programs> {
    val entries = ArrayList<Programs>()
    if (jsonArray.length() > 0) {
        for (i in 0 until jsonArray.length()) {
            val channelObj = jsonArray.getJSONObject(i)
            val startTime = parseEpochTime(channelObj.optString("Start"))
            val endTime = parseEpochTime(channelObj.optString("Stop"))
            // Duration in seconds, for example 3600 when Stop is one hour after Start.
            val videoLength = parseEpochTime(channelObj.optString("Stop")) - parseEpochTime(channelObj.optString("Start"))
            entries.add(
                    Programs(
                        startTime,
                        endTime,
                        videoLength, channelObj.optString("Title"),
                    channelObj.optString("Desc"),
                    channelObj.optString("ThumbnailUrl")
                )
            )
        }
    }
    return entries
}

/**
 * For example, cateId 7, page 1, limit 20, language "en" and isHLS 2 give "7_1_20_en_2", so each
 * language keeps its own cache entry.
 */
fun buildCacheKey(cateId: Long, page: Int, limit: Int, isHLS: Int): String =
    "${cateId}_${page}_${limit}_${currentLanguage()}_$isHLS"

fun loadListData(cateId: Long, page: Int, pageSize: Int, q: Function3<Any?, Any?, Any?, Any?>) {
    
    Log.d("DataManager", "getListData $cateId page:$page limit:$pageSize")
    val isHLS = 2
    val cacheKey = buildCacheKey(cateId, page, pageSize, isHLS)
    // The stored count is copied into pageCountCache before the cache check, so it is set even
    // when no JSON is cached.
    val cachedJson = (PreferenceStore.getInstance().get(cacheKey, "") as String).also {
        pageCountCache[cateId] = PreferenceStore.getInstance().get("${cacheKey}_count", 0) as Int
    }
    val lastUpdateTime = PreferenceStore.getInstance().get(
        "browser_request_time_key_$cacheKey",
        0L
    ) as Long
    // Cached data older than one day is refreshed in the background
    var shouldRefresh = System.currentTimeMillis() - lastUpdateTime > 86_400_000L && cachedJson.isNotEmpty()
    // Only runs when cached JSON exists. A missing timestamp reads as 0, which always counts as
    // stale.
    if (shouldRefresh) {
        fetchCategoryBrowser(
            catId = cateId,
            page = page,
            limit = pageSize,
            isHLS = isHLS,
            listener = RefreshCallback()
        )
    }
    val cachedItems = if (cachedJson.isNotEmpty()) {
        // Passing 0 means no viewType 101 marker is appended to cached pages.
        parseBrowserItems(JSONArray(cachedJson), 0)
    } else {
        null
    }
    if (cachedItems != null) {
         // Stale data is still delivered immediately. The background refresh reports to
         // RefreshCallback, not to q.
         q(pageCountCache[cateId] ?: 0, page, cachedItems)

        return
    }
    // On a cache miss, q is invoked through ListDataCallback once the request completes.
    fetchCategoryBrowser(
        catId = cateId,
        page = page,
        limit = pageSize,
        isHLS = isHLS,
        listener = ListDataCallback(q)
    )
 
}

/**
 * Uses the first app-specific locale if any, otherwise the default locale, and returns only its
 * language code without region.
 */
fun currentLanguage(): String {
    val locales = AppCompatDelegate.getApplicationLocales()
    val languageTag =
        (if (locales.isEmpty) null else locales.get(0)?.language) ?: Locale.getDefault()
            .language
    Log.d("DataManager", "language ${languageTag}")
    return languageTag
}

fun fetchColumnBrowser(listener: LoadingListener) {
    val params = mapOf(Pair("lang", currentLanguage()), Pair("is_live", 2))
    HttpClient.request(
        "https://api.catalog.example/columnBrowser", params,
        CatalogResponseHandler(listener)
    )
}

/**
 * For loadListData to find these entries, cacheKey must come from buildCacheKey with the same
 * arguments.
 */
fun cacheBrowserData(cacheKey: String, browserJson: JSONArray, pageCount: Int) {
    
    PreferenceStore.getInstance().put(
        "browser_request_time_key_${cacheKey}",
        System.currentTimeMillis()
    )
    PreferenceStore.getInstance().put(
        cacheKey,
        browserJson.toString()
    )
    PreferenceStore.getInstance().put(
        "${cacheKey}_count",
        pageCount
    )
}

/**
 * limit, isHLS and catId are handed to the response handler along with the listener.
 */
fun fetchCategoryBrowser(catId: Long, page: Int, limit: Int, isHLS: Int, listener: Function3<Any?, Any?, Any?, Any?>) {
    HttpClient.request(
        "https://api.catalog.example/cateBrowser",
        mapOf(
            Pair("cate_id", catId), Pair("page", page), Pair("limit", limit),
            Pair("lang", currentLanguage()),
            Pair("is_live", isHLS)
        ), DataResponseHandler2(limit, isHLS, catId, listener)
    )
}
