/*
 * Picks behaviour by an integer kind. zza reads one of six Boolean values chosen by kind, and c
 * and createSettings build a settings object that expires one hour after it is made. d gives each
 * named registrar component a new factory. The companion adds parseContentType, which splits a
 * header value into comma-separated entries with ';' parameters and turns the first entry into a
 * type/subtype result. It also adds playVideoAd, which decides whether a video ad is shown,
 * preloaded or skipped, using the video ad's showing and enabled flags plus a stored show time and
 * daily count.
 */
package app.ads

import ads.video.VideoAdManager
import ads.video.SwitchingAdCallback
import appconfig.AppConfig
import app.media.RunnableTask
import prefs.PreferenceStore as Prefs
import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.firebase.components.ComponentRegistrar
import compat.AdConsent
import org.json.JSONObject
import ads.video2.AdCallback
import ads.video2.AdManager

/**
 * kind is mutable and is read on every zza call, so changing it later changes which value zza
 * returns.
 */
class AdServiceProvider(@JvmField var kind: Int) : E_2, A4.a_2, x5.c_2, l5.e_2 {

    /**
     * The no-argument form uses kind 26, which zza handles through its else branch.
     */
    constructor() : this(26)

    /**
     * Kinds 0 to 4 each read a different value. Any other kind takes the else branch, and that
     * includes 26 and every kind the two-argument constructor can yield (9 or 10–29). Each branch
     * first casts the result of I.get() and discards it, so a type mismatch there throws
     * ClassCastException before the Boolean is read.
     */
    override fun zza(): Any =
        when (kind) {
            0 -> {
                q4_2.I.get() as s4_2
                s4_2.b.a() as Boolean
            }
            1 -> {
                w4_2.I.get() as y4_2
                y4_2.b.a() as Boolean
            }
            2 -> {
                F3_2.I.get() as H3_2
                H3_2.c.a() as Boolean
            }
            3 -> {
                z3_2.I.get() as B3_2
                B3_2.a.a() as Boolean
            }
            4 -> {
                X3_2.I.get() as Z3_2
                Z3_2.b.a() as Boolean
            }
            else -> {
                d4_2.I.get() as f4_2
                f4_2.a.a() as Boolean
            }
        }


    /**
     * json is not read; the result depends only on the current time, through createSettings.
     */
    override fun c(timeProvider: AdServiceProvider, json: JSONObject?): x5.a_2 {
        return createSettings(timeProvider)
    }


    // Kinds that are not listed fall back to 9.
    constructor(kind: Int, tag: Int) : this(if (!arrayOf<Int>(10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,27,28,29).contains(kind)) 9 else kind)


    /**
     * Returns one entry per registrar component, in the same order. A component whose a is null is
     * kept as is. Any other component is copied with only its sixth field replaced by a factory
     * built from the component and its name.
     */
    override fun d(registrar: ComponentRegistrar): List<*> {
        val list = ArrayList<l5.a_2>()
        for (original in registrar.components as List<l5.a_2>) {
            var component = original
            val name = component.a
            if (name != null) {
                val factory = N5.d_2(1, component, name)
                component = l5.a_2(name, component.b, component.c, component.d, component.e, factory, component.g)
            }
            list.add(component)
        }
        return list
    }

        /**
         * Returns null whether or not h.j() holds; the only difference is that the false case logs
         * g() as the error.
         */
        override fun h(h: A4.h_2): Any? {
            if (!h.j()) {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", h.g())
                return null
            }
            return null
        }

    companion object {

        /**
         * settings is not read. The first value is an absolute time one hour ahead: at 1,000,000
         * ms now it is 3,601,000 ms.
         */
        @JvmStatic
        fun createSettings(settings: AdServiceProvider): x5.a_2 {
            val defaults = O.q_2(8, 4)
            val flags = S1.l_2(true, false, false)
            return x5.a_2(
                System.currentTimeMillis() + 3600000,
                defaults,
                flags,
                10.0,
                1.2,
                60
            )
        }

        /**
         * AdConsent.canRequestAds() is only logged and does not affect the result; null means the
         * manager is not initialized yet.
         */
        @JvmStatic
        fun getAdManagerIfReady(): AdManager? {

            Log.d(
                "AdManager",
                "getInstance canRequestAds " + AdConsent.canRequestAds() + " initialized:" + AdManager.initialized + " "
            )

            return if (AdManager.initialized) AdManager.instance else null
        }

        /**
         * Only the first comma-separated entry decides the result; later entries are parsed and
         * then ignored. Example: "text/html; charset=utf-8" gives an entry with value range 0..9,
         * plus one parameter with key range 10..18 and value range 19..24.
         */
        @JvmStatic
        fun parseContentType(s: String): X6.f_2 {
            // Blank input returns the same e value that a bare "*" gives below, without parsing.
            if (s.isBlank()) return X6.f_2.e
            // Lazy with no locking because the list is local. Non-blank input always adds at least
            // one entry, so first() below always has an element.
            val headerValues = lazy(LazyThreadSafetyMode.NONE, X6.q_2.J)
            var index = 0
            // Each pass parses one entry starting at index and leaves i just past its terminating
            // comma, or at the end.
            while (index <= s.lastIndex) {
                val parameters = lazy(LazyThreadSafetyMode.NONE, X6.q_2.K)
                // Set at the first ';' of an entry so the entry's value range stops before its
                // parameters; it stays null when there are none.
                var valueEnd: Int? = null

                var i = index
                parsing@ while (true) {
                    // End of input closes the last entry, using valueEnd if a ';' was seen.
                    if (i > s.lastIndex) {
                        headerValues.value.add(
                            X6.i_2(
                                K7.l_2.h0(index, valueEnd ?: i, s), if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                        break
                    }

                    val c = s[i]
                    if (c == ',') {
                        headerValues.value.add(
                            X6.i_2(
                                K7.l_2.h0(index, valueEnd ?: i, s), if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                        i++
                        break
                    }
                    // Starts a parameter whose key runs from i, just past the ';', to the '=' or
                    // to the next delimiter.
                    if (c == ';') {
                        if (valueEnd == null) {
                            valueEnd = i
                        }
                        i++

                        // 在参数列表中解析 key
                        var j = i
                        while (j <= s.lastIndex) {
                            val cc = s[j]
                            if (cc == '=') {
                                val valueStart = j + 1
                                // A '=' as the last character gives an empty value.
                                val parsed: Pair<Int, String> = if (s.length == valueStart) {
                                    Pair(valueStart, "")
                                } else if (s[valueStart] != '"') {
                                    var end = valueStart
                                    while (end <= s.lastIndex) {
                                        val ch = s[end]
                                        if (ch == ';' || ch == ',') break
                                        end++
                                    }
                                    Pair(end, K7.l_2.h0(valueStart, end, s))
                                } else {
                                    // Quoted value: backslash escapes the next character.
                                    var position = j + 2
                                    val quoted = StringBuilder()
                                    var closed: Pair<Int, String>? = null
                                    // position starts at j + 2, just past the opening quote.
                                    while (position <= s.lastIndex) {
                                        val ch = s[position]
                                        // A quote closes the value only if it is followed by
                                        // optional spaces and then the end or a ';'. A quote
                                        // before a ',' or other text is kept as content, and
                                        // scanning continues.
                                        if (ch == '"') {
                                            var after = position + 1
                                            while (after < s.length && s[after] == ' ') after++
                                            if (after == s.length || s[after] == ';') {
                                                closed = Pair(position + 1, quoted.toString())
                                                break
                                            }
                                        }
                                        // Escapes are honoured only when position < lastIndex - 2;
                                        // a backslash among the last three characters is copied
                                        // literally.
                                        if (ch == '\\' && position < s.lastIndex - 2) {
                                            quoted.append(s[position + 1])
                                            position += 2
                                            continue
                                        }
                                        quoted.append(ch)
                                        position++
                                    }
                                    // Without a valid closing quote the value keeps its leading
                                    // quote, and the scan end is the end of the string.
                                    closed ?: Pair(position, "\"" + quoted.toString())
                                }
                                // Called with the key range i..j and the decoded value.
                                K7.l_2.T(parameters, s, i, j, parsed.second)
                                // Resume right after the value; following spaces, a delimiter or
                                // the end are then handled by the loop's own checks.
                                i = parsed.first
                                continue@parsing
                            }
                            // A delimiter before any '=' makes a key-only parameter, added with an
                            // empty value below.
                            if (cc == ';' || cc == ',') {
                                break
                            }
                            j++
                        }
                        K7.l_2.T(parameters, s, i, j, "")

                        // i stops on the delimiter itself, so the outer checks close the entry on
                        // ',' or start the next parameter on ';'.
                        i = j
                        continue
                    }

                    i++
                }
                index = i
            }

            val result = (if (headerValues.isInitialized()) headerValues.value else emptyList()).first()

            val mimeType = result.a
            val slash = mimeType.indexOf('/')
            // With no slash, only a value that trims to "*" is accepted; "text" throws.
            if (slash == -1) {
                if (mimeType.trim() == "*") return X6.f_2.e
                throw J2.s_2(s, 5)
            }

            val type = mimeType.substring(0, slash)
            val trimmedType = type.trim()
            // Example: " /html" has an empty type and throws.
            if (trimmedType.length == 0) {
                throw J2.s_2(s, 5)
            }

            val subtypeStart = slash + 1
            val subtypeRaw = mimeType.substring(subtypeStart)
            val subtype = subtypeRaw.trim()

            // Spaces left inside type or subtype after trimming are rejected, e.g. "te xt/html".
            if (trimmedType.contains(' ') || subtype.contains(' ')) {
                throw J2.s_2(s, 5)
            }

            // The split is at the first slash, so "a/b/c" leaves subtype "b/c" and throws.
            if (subtype.length == 0 || subtype.contains('/')) {
                throw J2.s_2(s, 5)
            }

            // The first entry's parameters pass through unchanged.
            return X6.f_2(trimmedType, subtype, result.b)
        }

        /**
         * The callback is stored on AdManager before any check, so it is set even on the early
         * returns below.
         */
        @JvmStatic
        fun playVideoAd(
            activity: Activity,
            descriptionUrl: String,
            layout: FrameLayout?,
            callback: ads.video2.Action?,
            preload: Boolean
        ) {

            AdManager.callback = callback
            Log.d("AdManager", "start ad play " + AdConsent.canRequestAds() + " preload: " + preload + " callback:" + callback)

                    val manager = getAdManagerIfReady()
                    if (manager != null) {
                        val videoAd = manager.videoAd
                        // getAndSet makes the check-and-mark one atomic step, so a second call
                        // while one is in progress returns at once. Every path after this resets
                        // showing to false.
                        if (videoAd.showing.getAndSet(true)) {
                            Log.d("VideoAD", "shown , return")
                            return
                        }
                        videoAd.descriptionUrl = descriptionUrl
                        // Defaults to 0, so with no stored time the elapsed check always passes.
                        val lastShowTime = Prefs.getInstance().get("ad_video_show_time_key", 0L) as Long
                        // The period is 5 minutes (300000 ms) under the long-interval setting,
                        // else 1 minute (60000 ms). A last show 90 s ago passes only the 1-minute
                        // period.
                        val periodTime = (if (AppConfig.getInstance().settings.useLongInterval()) 5 else 1) * 60000
                        val elapsed = System.currentTimeMillis() - lastShowTime
                        val showTimeFlag = elapsed > periodTime
                        Log.d("VideoAD", "videoAdPeriodTime=" + periodTime + " showTimeFlag:" + showTimeFlag)
                        // preload bypasses the time check, but not the enabled flag or the daily
                        // limit.
                        if (videoAd.enabled && (preload || showTimeFlag)) {
                            // The count is stored per key suffix, so different suffixes keep
                            // separate counts.
                            val countKey = "video_ad_show_count_key" + videoAd.countKeySuffix.value
                            val showCount = Prefs.getInstance().get(countKey, 0) as Int
                            // At or over the limit the ad is disabled in memory, so later calls go
                            // to the final else branch until enabled is set again.
                            if (showCount >= AppConfig.getInstance().settings.videoAdSettings().dailyShowLimit().toInt()) {
                                videoAd.enabled = false
                                videoAd.showing.set(false)
                                getAdManagerIfReady()?.finish()
                                    VideoAdManager.showMessage(activity, "今日广告展示次数已用完")

                            } else {
                                // A cached ad is shown only when the period has passed. With a
                                // cache but inside the period, even a preload just finishes.
                                if (videoAd.hasCache("1")) {
                                    if (showTimeFlag) {
                                        VideoAdManager.showMessage(activity, "有缓存，展示广告")
                                        videoAd.show(activity, countKey, showCount, false)
                                    } else {
                                        VideoAdManager.showMessage(activity, "有缓存，未到展示时间")
                                        getAdManagerIfReady()?.finish()
                                    }

                                } else {
                                    if (preload) {
                                        VideoAdManager.showMessage(activity, "无缓存， 预加载广告")

                                      // The load is posted to the UI thread; finish below is
                                      // called right after posting, without waiting for the load.
                                      val loadCallback = SwitchingAdCallback(videoAd, activity, 0)
                                        activity.runOnUiThread(RunnableTask(videoAd, activity, layout, loadCallback))
                                    } else {
                                        VideoAdManager.showMessage(activity, "无缓存， 不展示广告")
                                    }
                                    getAdManagerIfReady()?.finish()
                                }
                                videoAd.showing.set(false)
                            }
                        } else {
                            videoAd.showing.set(false)
                            VideoAdManager.showMessage(activity, "未到展示时间，或者展示次数已用完")
                            getAdManagerIfReady()?.finish()
                        }
                    } else {

                        // With no ready manager, callback!! throws NullPointerException when no
                        // callback was given.
                        callback!!.onFinish()

                    }


        }
    }
}
