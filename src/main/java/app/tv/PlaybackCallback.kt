/*
 * A function object whose kind picks its job. Kind 0 ignores the argument and starts playback of
 * the view model's current channel. Any other kind takes a Programs and fills the programme title,
 * description, times and progress maximum. Playback first loads the channel's programmes through
 * getCurrentChannel, then logs analytics and loads the logo. It substitutes the ad macros into the
 * stream URL, configures the player with any saved quality, updates the UI and then requests a
 * video ad. Every call returns Unit.
 */
package app.tv

import android.net.Uri
import app.ads.AdServiceProvider
import app.analytics.Analytics
import app.browser.model.Programs
import app.databinding.VideoPlayBinding
import app.player.TrackInfo
import app.prefs.PreferenceStore
import app.util.PermissionUtils
import coil.Coil
import coil.request.ImageRequest
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity
import compat.CompatHelper
import kotlinx.serialization.json.Json
import java.net.URLEncoder

class PlaybackCallback(
    private val activity: VideoPlayActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {

        when (kind) {
            0 -> {
                // This also starts loading the channel's programmes. It returns null when the
                // index is negative or there are no channels, and then nothing else runs.
                val currentChannel = activity.viewModel.getCurrentChannel()
                if (currentChannel != null) {
                    Analytics.logEvent(
                        "channel_play_" + currentChannel.id,
                        "channel_name",
                        currentChannel.title
                    )

                    // A zero playStartTime means nothing has been timed yet. Otherwise the whole
                    // seconds spent on the previous channel are logged, e.g. 90 500 ms gives "90",
                    // before the reset below.
                    if (activity.playStartTime != 0L) {
                        Analytics.logParams(
                            mapOf(
                                "channel_name" to currentChannel.title,
                                "duration" to ((System.currentTimeMillis() - activity.playStartTime) / 1000).toString()
                            )
                        )
                    }

                    val playUrl = currentChannel.url
                    val viewBinding = activity.binding as VideoPlayBinding

                    val imgLoader = Coil.imageLoader(viewBinding.channelLogo.context)
                    val requestBuilder = ImageRequest.Builder(viewBinding.channelLogo.context)
                    requestBuilder.data(currentChannel.image)
                    val request = requestBuilder.target(viewBinding.channelLogo).build()
                    imgLoader.enqueue(request)

                    // The reset marks the start of this channel for the next switch's duration
                    // event.
                    activity.playStartTime = System.currentTimeMillis()
                    // The GDPR macro is "1" only when CompatHelper reports that ads can be
                    // requested, otherwise "0".
                    val consent =
                        if (CompatHelper.canRequestAds()) {
                            "1"
                        } else {
                            "0"
                        };
                    var macros = mapOf<String, String>(
                        "TIMESTAMP_MACRO" to (System.currentTimeMillis() / 1000).toString(),
                        "WIDTH_MACRO" to activity.getResources().getDisplayMetrics().widthPixels.toString(),
                        "HEIGHT_MACRO" to activity.getResources().getDisplayMetrics().heightPixels.toString(),
                        "APPNAME_MACRO" to activity.getString(2131951648),
                        "APPSTOREURL_MACRO" to "https://play.google.com/store/apps/details?id=${activity.getPackageName()}",
                        "BUNDLE_ID_MACRO" to activity.getPackageName(),
                        "IDFA_MACRO" to (activity.advertisingId ?: ""),
                        "IFA_TYPE" to "adid",
                        "CCPA_MACRO" to "0",
                        "GDPR_MACRO" to consent,
                        "CONSENT_MACRO" to "1",
                    )

                    var urlFormatter = playUrl

                    // Each "[KEY]" placeholder in the channel URL is replaced by its URL-encoded value.
                    for ((key, value) in macros) {
                        // Values are encoded, e.g. "[WIDTH_MACRO]" with a 1920-pixel display
                        // becomes "1920", while the store URL has its ':' and '/' encoded as %3A
                        // and %2F. Placeholders with no entry in macros stay as they are.
                        urlFormatter = urlFormatter.replace(
                            "[$key]",
                            URLEncoder.encode(value, "utf-8")
                        )
                    }

                    System.out.println(urlFormatter)

                    var uriFormatter = Uri.parse(urlFormatter)
                    println(uriFormatter)

                    viewBinding.playerView.setDataSource(uriFormatter)
                    viewBinding.playerView.setFullScreen(true)
                    viewBinding.playerView.play();

                    PreferenceStore.getInstance();
                    val videoQuality =
                        PreferenceStore.get("video_quality", "") as String
                    // An empty string means no quality is saved and selectedQuality keeps its
                    // value. Otherwise the stored JSON replaces it, and malformed JSON makes
                    // decodeFromString throw.
                    if (videoQuality != "") {
                        activity.selectedQuality = Json.decodeFromString<TrackInfo>(videoQuality)
                    }
                    if (activity.selectedQuality != null) {
                        val selectedQuality = activity.selectedQuality
                        // The player is limited to the saved track's width and height.
                        viewBinding.playerView.setTrackSelectionOverrides(selectedQuality!!.width, selectedQuality!!.height)
                    }

                    viewBinding.playerView.setMuted(true)
                    activity.updatePlayerUi();

                    val container = viewBinding.adContainer

                    // The ad gets the raw channel URL, not the substituted one, and
                    // VideoPlayAction kind 0 as its callback.
                    AdServiceProvider.playVideoAd(
                        activity,
                        playUrl,
                        container,
                        VideoPlayAction(activity, 0), true
                    )
                }
            }
            else -> {

                // The argument must be a non-null Programs, because every field read below uses
                // !!.
                val programCallback = it as Programs?
                val viewBinding = activity.binding as VideoPlayBinding
                viewBinding.tvStartTime.setText(PermissionUtils.formatTime(programCallback!!.startTime))
                viewBinding.tvEndTime.setText(PermissionUtils.formatTime(programCallback!!.endTime))
                // The progress bar's maximum is the programme duration truncated to Int, so its
                // progress must use the same unit.
                viewBinding.programProgress.setMax(programCallback!!.duration.toInt())
                viewBinding.tvProgramTitle.setText(programCallback!!.title)
                viewBinding.tvProgramDesc.setText(programCallback!!.desc)

            }
        }
        return Unit  // Kotlin Unit tương đương với void trong Java
    }
}
