package app.browser

import A8.ChronoField
import A8.TemporalField
import A8.TemporalQueries
import app.browser.TripleCallbackAdapter
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import callback.LoadingListener
import callback.TripleCallback
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import app.browser.model.BrowserCatalog
import app.browser.model.BrowserItem
import app.browser.model.Programs
import network.HttpClient
import org.json.JSONArray
import prefs.PreferenceStore
import y8.DateTimeFormatterBuilder
import y8.DateTimeParseException
import y8.FractionPrinterParser
import y8.OffsetIdPrinterParser
import y8.ReducedPrinterParser
import y8.TextStyle
import y8.WeekFieldsPrinterParser
import y8.ZoneIdPrinterParser
import y8.ZoneTextPrinterParser

/**
 * Keyed by category id only, so the count from the last page loaded for a category, in any
 * language, overwrites the earlier one.
 */
val pageCountCache = LinkedHashMap<Long, Int>()

fun parseBrowserItems(browserArray: JSONArray, cateId: Long): ArrayList<BrowserItem> {
    val list = java.util.ArrayList<BrowserItem>()
    if (browserArray.length() > 0) {
        for (i in 0 until browserArray.length()) {
            val bj = browserArray.getJSONObject(i)
            // A blank or missing id becomes "0".
            val id = bj.optString("id").ifBlank { "0" }
            val title = bj.optString("title")
            val redirect = bj.optString("redirect")
            val desc = bj.optString("desc")
            val img = bj.optString("img")
            val epg = bj.optString("epg")
            // Only isLive exactly 1 counts as live; a missing field reads as 0.
            val live = bj.optInt("isLive") == 1
            list.add(
                BrowserItem(
                    id = id, title = title, desc = desc, redirect = redirect,
                    img = img, epg = epg, isLive = live
                )
            )
        }
        // Only a non-empty list gets this trailing item of viewType 101, whose id carries the
        // category id; loadListData parses cached pages with 0, so they never get it.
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

fun parseCategories(menusArray: JSONArray): java.util.ArrayList<BrowserCatalog> {
    val list = java.util.ArrayList<BrowserCatalog>()
    if (menusArray.length() > 0) {
        for (i in 0 until menusArray.length()) {
            val menu = menusArray.getJSONObject(i)
            val cateId = menu.optLong("cate_id")
            // getJSONArray throws JSONException when "browser" is missing or not an array, which
            // fails the whole parse. The other fields fall back to opt defaults: an empty string,
            // NaN for height and width, and 4 columns.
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
            // viewType is 11 for category id 0, -1 when the browser array was empty, and 10
            // otherwise.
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

fun parseEpochTime(timeStr: String): Long {
    // Expects fourteen digits, a space, and a signed four-digit offset such as +0530. Blank input
    // does not match and throws.
    val pattern = "yyyyMMddHHmmss Z"
    // Builds the formatter for the pattern one letter run at a time
    val builder = DateTimeFormatterBuilder()
    var pos = 0
    while (pos < pattern.length) {
        var cur = pattern[pos]
        if (cur in 'A'..'Z' || cur in 'a'..'z') {
            var end = pos + 1
            while (end < pattern.length && pattern[end] == cur) end++
            var count = end - pos
            if (cur == 'p') {
                // 'p' pads the following letter run to the width of the 'p' run
                var pad = 0
                if (end < pattern.length) {
                    cur = pattern[end]
                    if (cur in 'A'..'Z' || cur in 'a'..'z') {
                        pad = count
                        val start = end
                        end++
                        while (end < pattern.length && pattern[end] == cur) end++
                        count = end - start
                    }
                }
                // pad stays 0 when 'p' ends the pattern or is followed by a non-letter.
                if (pad == 0) {
                    throw IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: $pattern")
                }
                if (pad < 1) {
                    throw IllegalArgumentException("The pad width must be at least one but was $pad")
                }
                val active = builder.a
                active.e = pad
                active.f = ' '
                active.g = -1
            }
            val field = DateTimeFormatterBuilder.i.get(cur) as TemporalField?
            if (field != null) {
                when (cur) {
                    'u', 'y' -> if (count == 2) {
                        val baseDate = ReducedPrinterParser.P
                        T7.a_2.J("baseDate", baseDate)
                        builder.l(ReducedPrinterParser(field, baseDate))
                    } else if (count < 4) {
                        builder.k(field, count, 19, 1)
                    } else {
                        builder.k(field, count, 19, 5)
                    }
                    'M', 'Q' -> when (count) {
                        1 -> builder.i(field)
                        2 -> builder.j(field, 2)
                        3 -> builder.h(field, TextStyle.SHORT)
                        4 -> builder.h(field, TextStyle.FULL)
                        5 -> builder.h(field, TextStyle.NARROW)
                        else -> throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'L', 'q' -> when (count) {
                        1 -> builder.i(field)
                        2 -> builder.j(field, 2)
                        3 -> builder.h(field, TextStyle.SHORT_STANDALONE)
                        4 -> builder.h(field, TextStyle.FULL_STANDALONE)
                        5 -> builder.h(field, TextStyle.NARROW_STANDALONE)
                        else -> throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'e' -> when (count) {
                        1, 2 -> builder.b(WeekFieldsPrinterParser('e', count))
                        3 -> builder.h(field, TextStyle.SHORT)
                        4 -> builder.h(field, TextStyle.FULL)
                        5 -> builder.h(field, TextStyle.NARROW)
                        else -> throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'c' -> when (count) {
                        1 -> builder.b(WeekFieldsPrinterParser('c', count))
                        2 -> throw IllegalArgumentException("Invalid number of pattern letters: $cur")
                        3 -> builder.h(field, TextStyle.SHORT_STANDALONE)
                        4 -> builder.h(field, TextStyle.FULL_STANDALONE)
                        5 -> builder.h(field, TextStyle.NARROW_STANDALONE)
                        else -> throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'a' -> if (count == 1) {
                        builder.h(field, TextStyle.SHORT)
                    } else {
                        throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'E', 'G' -> when (count) {
                        1, 2, 3 -> builder.h(field, TextStyle.SHORT)
                        4 -> builder.h(field, TextStyle.FULL)
                        5 -> builder.h(field, TextStyle.NARROW)
                        else -> throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'S' -> builder.b(FractionPrinterParser(ChronoField.NANO_OF_SECOND, count, count, false))
                    'F' -> if (count == 1) {
                        builder.i(field)
                    } else {
                        throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'd', 'h', 'H', 'k', 'K', 'm', 's' -> if (count == 1) {
                        builder.i(field)
                    } else if (count == 2) {
                        builder.j(field, count)
                    } else {
                        throw IllegalArgumentException("Too many pattern letters: $cur")
                    }
                    'D' -> if (count == 1) {
                        builder.i(field)
                    } else if (count > 3) {
                        throw IllegalArgumentException("Too many pattern letters: $cur")
                    } else {
                        builder.j(field, count)
                    }
                    else -> if (count == 1) {
                        builder.i(field)
                    } else {
                        builder.j(field, count)
                    }
                }
            } else if (cur == 'z') {
                if (count > 4) {
                    throw IllegalArgumentException("Too many pattern letters: $cur")
                }
                builder.b(if (count == 4) ZoneTextPrinterParser(TextStyle.FULL) else ZoneTextPrinterParser(TextStyle.SHORT))
            } else if (cur == 'V') {
                if (count != 2) {
                    throw IllegalArgumentException("Pattern letter count must be 2: $cur")
                }
                builder.b(ZoneIdPrinterParser(TemporalQueries.a, "ZoneId()"))
            } else if (cur == 'Z') {
                if (count < 4) {
                    // A single 'Z', as in this pattern, reads the offset as +HHMM and prints a
                    // zero offset as "+0000".
                    builder.f("+HHMM", "+0000")
                } else if (count == 4) {
                    builder.e(TextStyle.FULL)
                } else if (count == 5) {
                    builder.f("+HH:MM:ss", "Z")
                } else {
                    throw IllegalArgumentException("Too many pattern letters: $cur")
                }
            } else if (cur == 'O') {
                if (count == 1) {
                    builder.e(TextStyle.SHORT)
                } else if (count == 4) {
                    builder.e(TextStyle.FULL)
                } else {
                    throw IllegalArgumentException("Pattern letter count must be 1 or 4: $cur")
                }
            } else if (cur == 'X') {
                if (count > 5) {
                    throw IllegalArgumentException("Too many pattern letters: $cur")
                }
                builder.f(OffsetIdPrinterParser.J[count + (if (count == 1) 0 else 1)], "Z")
            } else if (cur == 'x') {
                if (count > 5) {
                    throw IllegalArgumentException("Too many pattern letters: $cur")
                }
                val noOffsetText = if (count == 1) "+00" else if (count % 2 == 0) "+0000" else "+00:00"
                builder.f(OffsetIdPrinterParser.J[count + (if (count == 1) 0 else 1)], noOffsetText)
            } else if (cur == 'W') {
                if (count > 1) {
                    throw IllegalArgumentException("Too many pattern letters: $cur")
                }
                builder.b(WeekFieldsPrinterParser('W', count))
            } else if (cur == 'w') {
                if (count > 2) {
                    throw IllegalArgumentException("Too many pattern letters: $cur")
                }
                builder.b(WeekFieldsPrinterParser('w', count))
            } else if (cur == 'Y') {
                builder.b(WeekFieldsPrinterParser('Y', count))
            } else {
                throw IllegalArgumentException("Unknown pattern letter: $cur")
            }
            // Leaves pos on the last letter of the run; the pos++ at the loop end steps past it.
            pos = end - 1
        } else if (cur == '\'') {
            // Quoted literal; a doubled quote stands for one quote
            pos++
            val start = pos
            var end = pos
            while (end < pattern.length) {
                if (pattern[end] == '\'') {
                    if (end + 1 >= pattern.length || pattern[end + 1] != '\'') {
                        break
                    }
                    end++
                }
                end++
            }
            if (end >= pattern.length) {
                throw IllegalArgumentException("Pattern ends with an incomplete string literal: $pattern")
            }
            val literal = pattern.substring(start, end)
            // Two adjacent quotes ('') give an empty literal and stand for one quote character.
            if (literal.isEmpty()) {
                builder.c('\'')
            } else {
                builder.d(literal.replace("''", "'"))
            }
            pos = end
        } else if (cur == '[') {
            builder.n()
        } else if (cur == ']') {
            // A null here means no optional section was opened with '['.
            if (builder.a.b == null) {
                throw IllegalArgumentException("Pattern invalid as it contains ] without previous [")
            }
            builder.m()
        } else if (cur == '{' || cur == '}' || cur == '#') {
            throw IllegalArgumentException("Pattern includes reserved character: '$cur'")
        } else {
            builder.c(cur)
        }
        pos++
    }
    val formatter = builder.o()
    val query = w8.s_2.K
    val parsed = try {
        val dateTimeBuilder = formatter.a(timeStr)
        dateTimeBuilder.u(formatter.d, formatter.e)
        query.d(dateTimeBuilder)
    } catch (e: DateTimeParseException) {
        throw e
    } catch (e: RuntimeException) {
        // Any other runtime failure is wrapped as DateTimeParseException. Input longer than 64
        // characters is cut to 64 plus "..." in the message.
        val abbr = if (timeStr.length > 64) timeStr.subSequence(0, 64).toString() + "..." else timeStr
        throw DateTimeParseException("Text '$abbr' could not be parsed: ${e.message}", e)
    }
    return parsed.n()
}

fun parseEpgEntries(jsonArray: JSONArray): ArrayList<Programs> {
    val entries = ArrayList<Programs>()
    if (jsonArray.length() > 0) {
        for (i in 0 until jsonArray.length()) {
            val channelObj = jsonArray.getJSONObject(i)
            // optString gives "" for a missing Start or Stop, which fails to parse. One bad entry
            // therefore throws, and no list is returned.
            val startTime = parseEpochTime(channelObj.optString("Start"))
            val endTime = parseEpochTime(channelObj.optString("Stop"))
            // The length is Stop minus Start, in whatever unit parsed.n() returns. It is negative
            // if Stop comes before Start.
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
 * For category 12, page 1, limit 20, language "en" and isHLS 2, the key is "12_1_20_en_2". A
 * language switch therefore misses the cache.
 */
fun buildCacheKey(cateId: Long, page: Int, limit: Int, isHLS: Int): String =
    "${cateId}_${page}_${limit}_${currentLanguage()}_$isHLS"

fun loadListData(cateId: Long, page: Int, pageSize: Int, q: TripleCallback) {
    
    Log.d("DataManager", "getListData $cateId page:$page limit:$pageSize")
    val isHLS = 2
    val cacheKey = buildCacheKey(cateId, page, pageSize, isHLS)
    // The page count is copied into pageCountCache before the cache check, so it is set, to 0 when
    // absent, even when the network path follows.
    val cachedJson = (PreferenceStore.getInstance().get(cacheKey, "") as String).also {
        pageCountCache[cateId] = PreferenceStore.getInstance().get("${cacheKey}_count", 0) as Int
    }
    val lastUpdateTime = PreferenceStore.getInstance().get(
        "browser_request_time_key_$cacheKey",
        0L
    ) as Long
    // Cached data older than one day is refreshed in the background
    var shouldRefresh = System.currentTimeMillis() - lastUpdateTime > 86_400_000L && cachedJson.isNotEmpty()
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
        // Throws JSONException if the stored text is not a JSON array. Passing 0 keeps the 101
        // trailer off cached lists.
        parseBrowserItems(JSONArray(cachedJson), 0)
    } else {
        null
    }
    if (cachedItems != null) {
         q(pageCountCache[cateId] ?: 0, page, cachedItems)

        return
    }
    // Nothing was cached, so the caller is answered only through the network response.
    fetchCategoryBrowser(
        catId = cateId,
        page = page,
        limit = pageSize,
        isHLS = isHLS,
        listener = ListDataCallback(q)
    )
 
}

fun currentLanguage(): String {
    val locales = AppCompatDelegate.getApplicationLocales()
    val languageTag =
        (if (locales.isEmpty) null else locales.get(0)?.language) ?: Locale.getDefault()
            .language
    Log.d("DataManager", "language ${languageTag}")
    return languageTag
}

fun fetchColumnBrowser(listener: LoadingListener) {
    // is_live 2 is the same value loadListData sends as isHLS for category pages.
    val params = mapOf(Pair("lang", currentLanguage()), Pair("is_live", 2))
    HttpClient.request(
        "https://api.catalog.example/columnBrowser", params,
        TripleCallbackAdapter(listener)
    )
}

/**
 * These three keys must match the ones loadListData reads: "<key>", "<key>_count" and
 * "browser_request_time_key_<key>".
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

fun fetchCategoryBrowser(catId: Long, page: Int, limit: Int, isHLS: Int, listener: TripleCallback) {
    HttpClient.request(
        "https://api.catalog.example/cateBrowser",
        mapOf(
            Pair("cate_id", catId), Pair("page", page), Pair("limit", limit),
            Pair("lang", currentLanguage()),
            Pair("is_live", isHLS)
        ), DataResponseHandler2(limit, isHLS, catId, listener)
    )
}
