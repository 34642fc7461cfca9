/*
 * Hosts one browser tab: it builds its view binding by hand, sets up the WebView's settings,
 * clients and JavaScript bridge once the view exists, and sends URLs, YouTube links, reload/stop
 * and downloads through that WebView. Shared state lives on the settings tracker singleton. Its
 * mobileMode value drives the user agent through WebSettingsAction, its inputCallback lets outside
 * text be typed into the page, and its settingsEvent feeds an ActionHandler over the same
 * WebSettings. onViewCreated must run before downloads work, and releaseWebView ends the WebView's
 * life, so nothing may touch binding.webView after it.
 */
package app.browser2

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import app.browser.ActionHandler
import app.browser.model.BrowserInfo
import androidx.appcompat.app.AppCompatDelegate as AppLocaleDelegate
import base.BaseFragment
import callbacks.LoadingListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.ads.Sf
import com.torvovel.tv.aibrowser.R
import com.torvovel.tv.aibrowser.ui.widget.AiWebView
import app.databinding.BrowserFragmentBinding as BrowserBinding2
import observers.ObserverWrapper as ActionObserver
import prefs.PreferenceStore
import viewmodel.AnalyticsTracker
import androidx.viewbinding.ViewBindings as ViewFinder
import java.util.Locale

class BrowserFragment : BaseFragment<BrowserBinding2>(), WebBridge{

    @JvmField
    val settingsViewModel = AnalyticsTracker.getInstance()
    @JvmField
    var browserInfo: BrowserInfo? = null
    lateinit var downloadManager: DownloadManager
    @JvmField
    var desktopModeCallback: Function1<Any?, Any?>? = null

    /**
     * Set in onViewCreated to the WebView's own default user agent, read before any override, and
     * restored by WebSettingsAction when mobileMode turns true.
     */
    var desktopUserAgent = ""
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    @JvmField
    var isLoading = false
    var currentUrl = ""

    /**
     * Video id of the last YouTube link sent to the embedded player; loadUrl clears it on every
     * call.
     */
    var lastYoutubeVideoId = ""
    @JvmField
    var pendingUrl = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BrowserBinding2 {
        val view = inflater.inflate(R.layout.fragment_browser, container, false)
        // missingId moves forward before each lookup so the exception names the first view not
        // found; for example, if loadingView is absent the message carries the loadingView
        // resource name and the web view is never searched.
        var missingId = R.id.customViewContainer
        val frameLayout = ViewFinder.findChildViewById(view, R.id.customViewContainer) as FrameLayout?
        if (frameLayout != null) {
            missingId = R.id.loadingView
            val loadingView = ViewFinder.findChildViewById(view, R.id.loadingView) as LottieAnimationView?
            if (loadingView != null) {
                missingId = R.id.webView
                val webView = ViewFinder.findChildViewById(view, R.id.webView) as AiWebView?
                if (webView != null) {
                    return BrowserBinding2(view as FrameLayout, frameLayout, loadingView, webView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onPause() {
        // Capture the current screenshot before the app is paused
        val bitmap = captureScreenshot()
        // The capture runs before the WebView is paused, so it shows the page as last drawn, and
        // it may be null when capture fails; the map is keyed by this fragment.
        BrowserSession.INSTANCE.bitmaps.put(this, bitmap)
        super.onPause()
        // pauseTimers stops JavaScript timers for every WebView in the process, not only this one;
        // onResume undoes it with resumeTimers.
        binding.webView.pauseTimers()
        binding.webView.onPause() // Pause the WebView



    }


    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume() // Resume the WebView


    }


    override fun onStart() {
        super.onStart()
        // The observer of the previous start goes, so one stays
        settingsViewModel.mobileMode.removeObservers(this)
        settingsViewModel.mobileMode.observe(this, ActionObserver(3, WebSettingsAction(this,0)))

    }

    override fun onViewCreated(view: View) {
        // Custom initialization logic that depends on the view

        // Get the WebView from the inflated layout
        val webView = binding.webView

        // Set up the WebView with the desired settings
        val webSettings = webView.settings
        // Read before the user agent is changed below, so it holds the WebView default.
        desktopUserAgent = webSettings.userAgentString

        // A null value, before mobileMode is ever set, counts as not mobile, so the desktop
        // Windows Chrome string is used.
        if (settingsViewModel.mobileMode.value != true) {
            binding.webView.settings.userAgentString =
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36"
        }

        // Enable cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Allow passive mixed content (HTTP images and media on HTTPS pages), as mainstream browsers do
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Disable image blocking
        webSettings.blockNetworkImage = false

        // Enable file access
        webSettings.allowFileAccess = true

        // Disable caching
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Enable JavaScript
        webSettings.javaScriptEnabled = true

        // Support zooming, disable built-in zoom controls
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = true

        // Set the WebChromeClient
        webView.webChromeClient = Sf(this)

        // Set the WebViewClient
        webView.webViewClient = BrowserWebViewClient(this)

        // Text input callback
        settingsViewModel.inputCallback = WebSettingsAction(this,1)

        // Initial zoom
        webView.setInitialScale(75)

        // Enable DOM storage
        webSettings.domStorageEnabled = true

        // Hide the scrollbar
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false

        // Set the background color to transparent
        webView.setBackgroundColor(Color.TRANSPARENT)

        // Exposes this fragment to page script under the name Joye; onInputFocus is the only
        // method annotated, so it is the only one pages can call.
        webView.addJavascriptInterface(this, "Joye")

        val handler = ActionHandler(2, webSettings)
        // Tied to the view lifecycle, unlike mobileMode, which onStart observes with the fragment
        // itself as owner.
        settingsViewModel.settingsEvent.observe(viewLifecycleOwner, ActionObserver(3, handler))

        // downloadManager is lateinit and set only here, so the download listener must not use it
        // before the view is created.
        downloadManager = this.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        webView.setDownloadListener(BrowserDownloadListener(this))
    }

    fun loadUrl(url: String) {
        Log.d("BrowserFragment", "loadUrl $url")
        // Calls that arrive before the fragment is attached or after its view is gone are dropped
        // with a log line, not queued.
        if (!isAdded || view == null) {
            Log.e("BrowserFragment", "Fragment is not ready for web loading")
            return
        }

        // Cleared first, so loadYoutubeVideo never rejects a video as a repeat when it is reached
        // from here.
        lastYoutubeVideoId = ""

        if (url.contains("youtube")) {
            // The embed player is used only when the stored youtube flag is true; otherwise, or
            // when no new video id is found, the URL loads as given.
            val useEmbedPlayer = PreferenceStore.getInstance().getValue("youtube", false) as Boolean
            if (useEmbedPlayer && loadYoutubeVideo(url)) { return }
        }
        val str: String
        if (url.contains(".startpage-site.")) {
            val localeList = AppLocaleDelegate.getApplicationLocales()
            // Uses the first app-level locale if one is set, else the system default; for example,
            // with no app locales and a German system the URL gains &lang=de.
            val language = (if (localeList.isEmpty()) null else localeList.get(0)?.language)
                ?: Locale.getDefault().language
            str = "$url&lang=$language"
            binding.webView.loadUrl(str)
        } else binding.webView.loadUrl(url)

        Log.d("BrowserFragment", "web load $url")
    }

    fun loadYoutubeVideo(url: String): Boolean {
        val uri = Uri.parse(url)
        // getQueryParameter gives null when v is absent and an empty string for v=; both make this
        // return false, because the empty id equals the cleared last id, so the caller loads the
        // original URL. A watch link with v=abc instead loads YouTube.html?vid=abc from the app
        // assets.
        val videoId = uri.getQueryParameter("v")

        if (videoId != null && lastYoutubeVideoId != videoId) {
            lastYoutubeVideoId = videoId
            val youtubeEmbedUrl = "file:///android_asset/YouTube.html?vid=$videoId"
            binding.webView.loadUrl(youtubeEmbedUrl)
            Log.d("BrowserFragment", "web load $youtubeEmbedUrl")
            return true
        }
        return false
    }


    /**
     * Acts on isLoading rather than on the WebView's own state, so it toggles correctly only while
     * isLoading tracks page loading; desktopModeCallback receives the new value.
     */
    fun toggleReloadStop() {

        if (!isLoading) {
            isLoading = true
            desktopModeCallback?.invoke(true)
            binding.webView.reload()
        } else {
            isLoading = false
            desktopModeCallback?.invoke(false)
            binding.webView.stopLoading()
        }
    }


    fun captureScreenshot(): Bitmap? {
        var bitmap: Bitmap? = null
        // Any failure is swallowed: a zero width or height makes createBitmap throw, so the result
        // is null, while a failure during draw still returns the bitmap already allocated.
        try {
            bitmap = Bitmap.createBitmap(
                binding.webView.width,
                binding.webView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.webView.draw(canvas)
            // Clear the drawing cache after use
            binding.webView.destroyDrawingCache()
        } catch (e: Exception) {
        }
        return bitmap
    }


    override fun releaseWebView() {
        // Loading and script stop first, then history and page are cleared, and destroy runs last
        // on the WebView before the base class finishes; the binding's web view cannot be used
        // afterwards.
        val webView = binding.webView
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.loadUrl("about:blank")
        webView.removeAllViews()
        webView.destroy()
        super.releaseWebView()
    }

    @JavascriptInterface
    fun onInputFocus() {
        settingsViewModel.setFlag("input",true)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The tab's binding, as the web view client reads it. */
        @JvmStatic
        fun getBinding(fragment: BrowserFragment): BrowserBinding2 = fragment.binding
    }
}
