package app.tv

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.browser.DataManager
import app.browser.ResponseHandler
import app.browser.model.BrowserItem
import app.browser.model.Programs
import app.net.HttpClient
import app.net.MenuActions
import prefs.PreferenceStore
import app.startup.ProgramsCallback
import org.json.JSONArray
import java.util.Collections

class ChannelViewModel : ViewModel() {

    @JvmField
    val channels = mutableListOf<BrowserItem>()
    @JvmField
    val currentIndex = MutableLiveData(-1)
    @JvmField
    val programs = ArrayList<Programs>()
    val pendingPrograms = mutableListOf<Any?>()

    /**
     * Returns the channel at currentIndex, or null when currentIndex is negative
     * or there are no channels. For a returned channel its programs are loaded,
     * from the cache when it is younger than an hour, otherwise from the EPG API.
     */

    fun getCurrentChannel(): BrowserItem? {
        var channel: BrowserItem? = null
        // currentIndex starts at -1, so no channel is returned and no programs are loaded until an
        // index is set.
        if (currentIndex.value!! >= 0 && channels.isNotEmpty()) {
            channel = channels[currentIndex.value!!]
            // Programs queued for the previous channel are dropped before loading this channel's.
            pendingPrograms.clear()

            // Lấy ra channel hiện tại và chạy request lấy danh sách Programs.
            val programCallback = ProgramsCallback(this, 1, MenuActions(14))
            val id = channel.id
            Log.d("DataManager", "getProgramsList")
            PreferenceStore.getInstance()
            val cached = PreferenceStore.get(id, "") as String
            PreferenceStore.getInstance()
            // The request time is stored per channel id. A missing time reads as 0, which makes
            // any cached entry count as stale.
            val requestTime = PreferenceStore.get("browser_request_time_key_$id", 0L) as Long
            var cachedPrograms: List<Programs>? = null
            // Cached programs are used for one hour after the last request.
            if (cached.length > 0 && System.currentTimeMillis() - requestTime < 3600000L) {
                Log.d("DataManager", "getProgramsFromCache $id")
                cachedPrograms = DataManager.parseEpgEntries(JSONArray(cached))
            }
            // This is reached when the cache is empty or older than an hour. The network reply
            // goes through the same callback.
            if (cachedPrograms == null) {
                Log.d("DataManager", "requestProgramsList $id")
                HttpClient.request(
                    "https://epg-api.example/epg",
                    Collections.singletonMap("id", id),
                    ResponseHandler(0, programCallback, id)
                )
            } else {
                programCallback.invoke(cachedPrograms)
            }
        }
        return channel
    }

    /** The current channel's index: each change plays that channel (VideoPlayActivity observes it). */
    @JvmField
    val channelData = currentIndex

    /** The programme on air on the current channel, from its EPG (ProgramsCallback). */
    @JvmField
    val programData = MutableLiveData<Programs?>()

    fun currentChannel() = getCurrentChannel()

    fun channelUp() = nextChannel()

    fun channelDown() = previousChannel()

    fun loadChannels(selectedChannel: BrowserItem, page: Long) {
        // The list is emptied first so ChannelListUpdater refills it instead of appending to the
        // old channels.
        channels.clear()
        DataManager.loadListData(page, 1, Int.MAX_VALUE, ChannelListUpdater(this, selectedChannel))
    }

    /**
     * The index wraps around. With 5 channels, index 4 goes to 0, and a null index counts as 0.
     * With no channels the result is 0.
     */
    fun nextChannel() {
        var next = (currentIndex.value ?: 0) + 1
        currentIndex.value = when {
            next < 0 -> this@ChannelViewModel.channels.size - 1
            next >= this@ChannelViewModel.channels.size -> 0
            else -> next
        }
    }

    /**
     * With 5 channels, index 0 goes to 4. With no channels the result is size - 1, which is -1.
     */
    fun previousChannel() {
        var prev = (currentIndex.value ?: 0) - 1
        currentIndex.value = when {
            prev < 0 -> this@ChannelViewModel.channels.size - 1
            prev >= this@ChannelViewModel.channels.size -> 0
            else -> prev
        }
    }
}
