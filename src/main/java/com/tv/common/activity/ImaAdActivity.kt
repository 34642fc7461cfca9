/*
 * Plays an IMA video ad whose tag url comes from the intent's "url" extra. When content is ready,
 * it wraps the binding's video view in a player adapter and builds an ads loader over the video
 * container. It then registers error and loaded listeners, hides both buttons, posts a delayed
 * task and requests the ads. Remote media keys toggle playback of the same video view and swap the
 * play or pause icon. Once loaded, the ads manager is initialised, started, and finishes the
 * activity when every ad has completed.
 */
package com.tv.common.activity

import analytics.Analytics
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import callback.AdsRequestCallback
import com.google.ads.interactivemedia.v3.impl.`AdsRequestImpl$AutoPlayState` as AutoPlayState
import com.google.ads.interactivemedia.v3.impl.`AdsRequestImpl$ContinuousPlayState` as ContinuousPlayState
import com.google.ads.interactivemedia.v3.impl.`AdsRequestImpl$MutePlayState` as MutePlayState
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.impl.AdDisplayContainerImpl
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl
import com.google.ads.interactivemedia.v3.impl.AdsLoaderImpl
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl
import com.google.ads.interactivemedia.v3.internal.zzqf
import com.tv.common.R
import commonbinding.AdActivityBinding
import app.dispatch.TaskRunnable
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import app.ads.ui.PayloadHolder
import ads.video.ImaErrorListener
import ads.video.VideoViewAdPlayer

class ImaAdActivity : AdDefaultActivity() {

  lateinit var sdkFactory: ImaSdkFactory

  lateinit var adsLoader: AdsLoaderImpl

  lateinit var videoAdPlayerAdapter: VideoViewAdPlayer

  public override fun onContentReady() {
    val url = intent.getStringExtra("url")
    // A null or empty url returns before any setup, so the lateinit fields stay unassigned and
    // reading them later would throw.
    if (TextUtils.isEmpty(url)) {
      return
    }
    Analytics.logEvent("ima_ad_show")
    val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    // The same adapter goes into the display container, so the SDK drives playback through this
    // video view.
    videoAdPlayerAdapter = VideoViewAdPlayer((binding!! as AdActivityBinding).videoView)
    sdkFactory = ImaSdkFactory.getInstance()
    val adDisplayContainer =
        AdDisplayContainerImpl(
            (binding!! as AdActivityBinding).videoContainer,
            videoAdPlayerAdapter,
        )
    val sdkSettings = ImaSdkSettingsImpl()
    // Listeners are attached before requestAds at the end, so no load or error callback can arrive
    // unheard.
    adsLoader = sdkFactory.createAdsLoader(this, sdkSettings, adDisplayContainer)
    (adsLoader.errorListeners.list as MutableList<Any>).add(ImaErrorListener(2, this))
    adsLoader.adsLoadedListeners.add(
        PayloadHolder(0, this)
    )
    val skipTxt = getString(R.string.keep_watch_ad)
    (binding!! as AdActivityBinding).titleText.text = skipTxt
    (binding!! as AdActivityBinding).primaryButton.visibility = View.INVISIBLE
    (binding!! as AdActivityBinding).secondaryButton.visibility = View.INVISIBLE
    // Posted on the main looper, the task runs 5000 ms after setup.
    Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(24, this),
        5000L
    )
    val request = AdsRequestImpl()
    // All three playback hints are left UNKNOWN.
    request.autoPlayState = AutoPlayState.UNKNOWN
    request.mutePlayState = MutePlayState.UNKNOWN
    request.continuousPlayState = ContinuousPlayState.UNKNOWN
    request.extraParameters = zzqf.f()
    request.adTagUrl = url!!
    request.contentProgressProvider = AdsRequestCallback(29, this)
    adsLoader.requestAds(request)
  }

  public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    Log.d("ImaAdActivity", event.toString())
    val keyCode = event.keyCode
    // Only ACTION_DOWN is handled, so a press reacts once; the matching ACTION_UP and any other
    // key fall through to super.
    if (event.action == KeyEvent.ACTION_DOWN) {
      when (keyCode) {
        // The icon is made visible first so either branch's fade can show. A playing video pauses
        // and fades the play icon in over 300 ms, and a paused one resumes through playVideo.
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
          (binding!! as AdActivityBinding).playIcon.visibility = View.VISIBLE
          if ((binding!! as AdActivityBinding).videoView.isPlaying) {
            (binding!! as AdActivityBinding).videoView.pause()
            (binding!! as AdActivityBinding).playIcon.setImageResource(R.drawable.ic_play_24)
            (binding!! as AdActivityBinding).playIcon.animate().alpha(1f).setDuration(300).start()
          } else {
            playVideo()
          }
          return true
        }
        KeyEvent.KEYCODE_MEDIA_PLAY->{
          playVideo()
          return true
        }
        // The pause key is consumed here and never reaches super.
        KeyEvent.KEYCODE_MEDIA_PAUSE->{
          return true
        }
      }
    }
    return super.dispatchKeyEvent(event)
  }

  /**
   * Visibility stays VISIBLE; the pause icon is hidden only by fading its alpha to 0 over 300 ms.
   */
  fun playVideo() {
    (binding!! as AdActivityBinding).videoView.start()
    (binding!! as AdActivityBinding).playIcon.setImageResource(R.drawable.ic_pause_24)
    (binding!! as AdActivityBinding).playIcon.animate().alpha(0f).setDuration(300).start()
  }

  /** The loaded ads manager: its events end the ad screen (the player's completion ends the flow), then it starts. */
  fun onAdsManagerLoaded(event: com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent) {
    val manager = event.adsManager as com.google.ads.interactivemedia.v3.impl.AdsManagerImpl
    manager.addAdErrorListener(ImaErrorListener(2, this))
    manager.addAdEventListener(AdEvent.AdEventListener { adEvent ->
      if (adEvent.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
        finish()
      }
    })
    // init comes before start, the order the IMA ads manager expects.
    manager.init()
    manager.start()
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
