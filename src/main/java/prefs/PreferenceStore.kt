/*
 * Wraps MMKV's default instance with two type-dispatching calls: get picks the decoder from the
 * runtime type of the default, and put picks the encoder from the value's type.
 */
package prefs

import com.tencent.mmkv.MMKV

/**
 * The app's key-value preferences on MMKV (also used as app.prefs.PreferenceStore and M1.Prefs).
 * A value is read with a default of the type it was stored as: String, Int, Long, Boolean, Float
 * or Double. JoyeApplication sets [instance] once MMKV is initialized.
 */
class PreferenceStore {

    /**
     * Looked up through MMKV.defaultMMKV() on every access instead of being kept in a field.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * The default's type alone picks the decoder: get(key, 5) uses decodeInt and get(key, 5L) uses
     * decodeLong. A default of any other type throws IllegalArgumentException.
     */
    fun get(key: String, default: Any): Any = when (default) {
        is String -> mmkv.decodeString(key, default) ?: default
        is Int -> mmkv.decodeInt(key, default)
        is Long -> mmkv.decodeLong(key, default)
        is Boolean -> mmkv.decodeBool(key, default)
        is Float -> mmkv.decodeFloat(key, default)
        is Double -> mmkv.decodeDouble(key, default)
        else -> throw IllegalArgumentException("unsupported preference type: ${default.javaClass}")
    }

    fun getValue(key: String, default: Any): Any = get(key, default)

    fun put(key: String, value: Any?) {
        when (value) {
            // Putting null deletes the key, so a later get returns the default.
            null -> mmkv.removeValueForKey(key)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("unsupported preference type: ${value.javaClass}")
        }
    }

    companion object {
        @JvmField
        var instance: PreferenceStore? = null

        /**
         * Throws until instance is assigned, so an early read fails at once instead of quietly
         * returning defaults.
         */
        @JvmStatic
        fun getInstance(): PreferenceStore =
            instance ?: throw IllegalStateException("PreferenceStore is set up in JoyeApplication.onCreate")

        /** Reads through the shared instance. */
        fun get(key: String, default: Any): Any = getInstance().get(key, default)
    }
}
