/*
 * Returns the ad configuration list for a tid, answering from an in-memory map or else from JSON
 * saved in preferences, and starts a server request when the saved timestamp is old. parseAds
 * turns a JSON array into items and picks each item's provider from its title and thirdId.
 */
package ads.video2

import android.util.Log
import app.browser.ResponseHandler
import app.net.HttpClient
import org.json.JSONArray
import org.json.JSONException
import prefs.PreferenceStore
import java.util.ArrayList
import java.util.LinkedHashMap

class VideoAdStrategy {
    /**
     * Must be assigned before loadAds runs, or reading it throws; loadAds only reads this map and
     * never stores parsed results in it.
     */
    lateinit var adCache: LinkedHashMap<String, List<AdConfigItem>>
    @JvmField
    var requestPending = false

    fun loadAds(tid: String): List<AdConfigItem> {
        val now = System.currentTimeMillis()
        PreferenceStore.getInstance()

        // Ask the server for a fresh configuration at most every four hours
        if (now - (PreferenceStore.get("sp_request_timestamp_$tid", 0L) as Long) > 4 * 3600 * 1000 && !requestPending) {
            // Set before the request goes out so later calls skip a second request, and nothing in
            // this class clears it.
            requestPending = true
            HttpClient.instance.request("https://api.videoads.example/api.php", mapOf(Pair("rq", "AdvProbability"), Pair("appid", "6"), Pair("tid", tid)), ResponseHandler(1, this, tid))
        }
        // The request is not awaited, so this call answers from whatever is already cached.
        val adConfigItemList = adCache[tid]
        return adConfigItemList ?: run {
            PreferenceStore.getInstance()
            val cachedData = PreferenceStore.get("sp_request_data_$tid", "") as String
            // Nothing saved yields an empty list, while malformed saved text makes JSONArray or
            // parseAds throw JSONException.
            if (cachedData.isNotEmpty()) {
                parseAds(tid, JSONArray(cachedData))
            } else {
                emptyList<AdConfigItem>()
            }
        }
    }

    companion object {
        @kotlin.jvm.JvmStatic
        @Throws(JSONException::class)
        fun parseAds(tid: String, array: JSONArray): ArrayList<AdConfigItem> {
            val list = ArrayList<AdConfigItem>()
            val length = array.length()
            for (i in 0 until length) {
                val item = array.getJSONObject(i)
                val title = item.optString("title")
                Log.d("VideoAdStrategy", "tid:" + tid + " " + i + " " + item)
                val thirdId = item.optString("thirdId")
                val adId = item.optString("adid")
                // A matching title wins over any thirdId, and because optString turns missing keys
                // into empty strings, such items end up VAST_IMA.
                val adProvider = if (title == "admob") {
                    AdProvider.ADMOB
                } else if (thirdId == "109") {
                    AdProvider.VAST_SDK
                } else {
                    // "107" and every other id fall back to IMA
                    if (thirdId == "107") {
                    }
                    AdProvider.VAST_IMA
                }
                list.add(AdConfigItem(adId, adProvider, title, thirdId))
            }
            return list
        }
    }
}
