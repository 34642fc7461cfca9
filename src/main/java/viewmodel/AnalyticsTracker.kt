/*
 * Keeps the phone remote's LiveData and a process-wide map of screen flags, and relays both ways.
 * Flags go out as SupportedCallback JSON over ServerManager.channel, and incoming JSON is decoded
 * in onJson and handed to whichever callback a screen has set. The flags live in the companion and
 * are shared by all instances, but sending goes only through the companion's instance field, which
 * getInstance fills on its first call. A flag set while no phone or channel is there stays in the
 * map and marks hasPendingRequest, and a later sendPendingRequest or refresh resends every flag.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.util.Log
import app.main.MessageReceiver
import app.message.Message
import app.message.SearchMessage
import app.message.SupportedCallback
import app.message.TextMessage
import app.telvirix.ConnectionListener
import app.telvirix.ServerManager
import kotlinx.serialization.json.Json

/**
 * The phone remote's state, one instance for the app (also used as state., viewmodels. and
 * u6.AnalyticsTracker and smartview.SmartViewModel): whether a phone is connected, the screen's
 * flags the phone shows as its buttons (sent to it as "supported" callbacks), the browser's
 * mouse and user-agent modes, and the screens that take the phone's search text and typed text.
 */
class AnalyticsTracker : ViewModel(), ConnectionListener, MessageReceiver {
    /** A phone is connected; the home's voice icon ([events]) and the main popup ([state]) show it. */
    @JvmField
    val connected = MutableLiveData(false)

    /**
     * state and events are the same object as connected, so one write to connected reaches
     * observers of all three.
     */
    @JvmField
    val state: LiveData<Boolean> = connected

    @JvmField
    val events: LiveData<Boolean> = connected

    @JvmField
    val mouseMode = MutableLiveData(false)

    /** The browser shows the mobile site (also read as [mobileMode]). */
    @JvmField
    val uaMode = MutableLiveData(false)

    /**
     * Same object as uaMode, so a write through either is seen by both.
     */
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

    /** Gets the phone's other messages (key, mouse, function) as decoded: the screen in front sets it. */
    @JvmField
    var messageListener: ((Any?) -> Any?)? = null

    /** Flags changed while no phone was connected; sent once one connects. */
    @JvmField
    var hasPendingRequest = false

    /**
     * Goes through the companion's track, so the flag is sent by the companion's instance, which
     * need not be this object.
     */
    fun setFlag(name: String, enabled: Boolean) = track(name, enabled)

    /** Sends every flag to the phone. */
    fun refresh() {
        // Iterates a copy of the entries, so changes to flags during the sends don't disturb the
        // loop; with an empty map nothing is sent and hasPendingRequest is left as it is.
        for ((name, enabled) in flags.entries.toList()) {
            send(name, enabled)
        }
    }

    /**
     * A message from the phone (on the main thread): decoded by its "type" and handed on, the
     * search words to [listener], the typed text to [inputCallback], the rest to
     * [messageListener]. A message that doesn't decode is dropped.
     */
    override fun onJson(json: String) {
        val message = try {
            Json.decodeFromString(Message.Companion.serializer(), json) as Message
        } catch (e: Exception) {
            // Any exception from decoding or the cast ends here: the raw text is logged and
            // nothing is dispatched.
            Log.w("SmartViewModel", "dropped message $json: ${e.message}")
            return
        }
        when (message) {
            is SearchMessage -> listener?.invoke(message.keyWords)
            is TextMessage -> inputCallback?.invoke(message.text)
            else -> messageListener?.invoke(message)
        }
    }

    fun sendPendingRequest() {
        // Cleared before refresh, so if the phone is still unreachable the first send sets it
        // again: two recorded flags and no channel leave it true, and an empty map leaves it
        // false.
        hasPendingRequest = false
        refresh()
    }

    /** The home's search box took the focus: the flags start again from off. */
    fun update() = onScreenResumed()

    /** A screen without the browser's controls came to the front: every flag goes off. */
    fun onScreenResumed() {
        // Each flag stays in the map as false, so a later refresh sends it as off too.
        for (name in flags.keys.toList()) {
            track(name, false)
        }
    }

    private fun send(name: String, enabled: Boolean) {
        val channel = ServerManager.channel
        // A connected value of false or null and a missing channel both count as unreachable.
        if (connected.value != true || channel == null) {
            hasPendingRequest = true
            return
        }
        channel.broadcast(Json.encodeToString(SupportedCallback.Companion.serializer(), SupportedCallback(name, enabled)))
    }

    companion object {
        /**
         * Insertion-ordered, so refresh resends flags in the order they were first recorded; a
         * name recorded again keeps its first place.
         */
        private val flags = LinkedHashMap<String, Boolean>()

        @JvmField
        var instance: AnalyticsTracker? = null

        @JvmStatic
        fun getInstance(): AnalyticsTracker = synchronized(this) {
            // Synchronized on the companion object so concurrent first calls create only one
            // instance.
            instance ?: AnalyticsTracker().also { instance = it }
        }

        /** Records a flag of the current screen and tells the phone. */
        @JvmStatic
        fun track(name: String, enabled: Boolean) {
            flags[name] = enabled
            // With instance null the flag is still recorded, but nothing is sent and
            // hasPendingRequest is not set, so it goes out only on a later refresh.
            instance?.send(name, enabled)
        }

        /** Records that a view with this flag's name gained or lost the focus. */
        @JvmStatic
        fun trackFocus(name: String, focused: Boolean) = track(name, focused)

        /** Forgets the flags and the screens' callbacks, when the app exits. */
        @JvmStatic
        fun release() {
            // Leaves connected, the mode LiveData, hasPendingRequest and instance itself
            // untouched.
            flags.clear()
            instance?.listener = null
            instance?.inputCallback = null
            instance?.messageListener = null
        }
    }
}
