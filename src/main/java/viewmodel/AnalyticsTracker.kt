package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.telvirix.ConnectionListener
import app.telvirix.ServerManager
import org.json.JSONObject

/**
 * The phone remote's state, one instance for the app (also used as state., viewmodels. and
 * u6.AnalyticsTracker and smartview.SmartViewModel): whether a phone is connected, the screen's
 * flags the phone shows as its buttons (sent to it as "supported" callbacks), the browser's
 * mouse and user-agent modes, and the screens that take the phone's search text and typed text.
 */
class AnalyticsTracker : ViewModel(), ConnectionListener {
    /** A phone is connected; the home's voice icon ([events]) and the main popup ([state]) show it. */
    @JvmField
    val connected = MutableLiveData(false)

    @JvmField
    val state: LiveData<Boolean> = connected

    @JvmField
    val events: LiveData<Boolean> = connected

    @JvmField
    val mouseMode = MutableLiveData(false)

    /** The browser shows the mobile site (also read as [mobileMode]). */
    @JvmField
    val uaMode = MutableLiveData(false)

    @JvmField
    val mobileMode: MutableLiveData<Boolean> = uaMode

    @JvmField
    val settingsEvent = MutableLiveData<Boolean>()

    /** Gets the search text the phone sends. */
    @JvmField
    var listener: ((Any?) -> Any?)? = null

    /** Gets the text the phone types into the page's focused input. */
    @JvmField
    var inputCallback: ((Any?) -> Any?)? = null

    /** Flags changed while no phone was connected; sent once one connects. */
    @JvmField
    var hasPendingRequest = false

    fun setFlag(name: String, enabled: Boolean) = track(name, enabled)

    /** Sends every flag to the phone. */
    fun refresh() {
        for ((name, enabled) in flags.entries.toList()) {
            send(name, enabled)
        }
    }

    fun sendPendingRequest() {
        hasPendingRequest = false
        refresh()
    }

    /** A screen without the browser's controls came to the front: every flag goes off. */
    fun onScreenResumed() {
        for (name in flags.keys.toList()) {
            track(name, false)
        }
    }

    private fun send(name: String, enabled: Boolean) {
        val channel = ServerManager.channel
        if (connected.value != true || channel == null) {
            hasPendingRequest = true
            return
        }
        channel.broadcast(JSONObject().put("type", "supported").put("name", name).put("enable", enabled).toString())
    }

    companion object {
        private val flags = LinkedHashMap<String, Boolean>()

        @JvmField
        var instance: AnalyticsTracker? = null

        @JvmStatic
        fun getInstance(): AnalyticsTracker = synchronized(this) {
            instance ?: AnalyticsTracker().also { instance = it }
        }

        /** Records a flag of the current screen and tells the phone. */
        @JvmStatic
        fun track(name: String, enabled: Boolean) {
            flags[name] = enabled
            instance?.send(name, enabled)
        }

        /** Records that a view with this flag's name gained or lost the focus. */
        @JvmStatic
        fun trackFocus(name: String, focused: Boolean) = track(name, focused)

        /** Forgets the flags and the screens' callbacks, when the app exits. */
        @JvmStatic
        fun release() {
            flags.clear()
            instance?.listener = null
            instance?.inputCallback = null
        }
    }
}
