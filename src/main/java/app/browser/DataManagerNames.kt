/*
 * Gives existing handlers and functions the names other code uses: three aliases, and an object
 * that forwards to the package's top-level functions.
 */
package app.browser

/** The names DataManager gives its page callbacks: one page's answer, a background refresh, a forward to the caller. */
typealias DataResponseHandler2 = DataResponseHandler
typealias RefreshCallback = EmptyTripleCallback
typealias ListDataCallback = TripleCallbackAdapter

/** DataManager's calls under the object name the live-TV code uses. */
object DataManager {
    /**
     * Package-qualified, so the call reaches the top-level function and not this member of the
     * same name.
     */
    fun parseEpgEntries(jsonArray: org.json.JSONArray) = app.browser.parseEpgEntries(jsonArray)

    fun loadListData(cateId: Long, page: Int, pageSize: Int, q: Function3<Any?, Any?, Any?, Any?>) =
        app.browser.loadListData(cateId, page, pageSize, q)
}
