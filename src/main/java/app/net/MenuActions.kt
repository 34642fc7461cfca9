/*
 * Collects numbered actions behind one function object so that callers can pass an instance
 * wherever a lambda is expected. The constructor's type picks the branch, and the input must be
 * the type that branch casts to, or a ClassCastException is thrown. Branches 0–2 configure an HTTP
 * client and 3–4 format query entries. Branches 5–12 act on an Activity: they open screens, show
 * confirm dialogs or toggle a preference.
 */
package app.net

import android.app.Activity
import android.content.Intent
import app.browser.model.HistoryClearer
import app.browser.model.ProviderHolder
import app.browser.pageCountCache
import app.errors.DensityConverter
import prefs.PreferenceStore
import com.torvovel.tv.aibrowser.ui.other.AboutUsActivity
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity
import com.torvovel.tv.aibrowser.ui.other.WebActivity
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import java.net.URLEncoder

/**
 * Instances are cast to specific function types such as a receiver lambda. This works because such
 * lambdas are compiled as functions that take their receiver as the single argument.
 */
class MenuActions(private val type: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        return when (type) {

            // HTTP client setup: timeout plugin and engine settings
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val config = input as HttpClientConfig<CIOEngineConfig>
                // The timeout plugin is configured by a nested instance of type 1 and the engine
                // by type 2, so all three settings are applied in one install call.
                @Suppress("UNCHECKED_CAST")
                config.install(HttpTimeout, MenuActions(1) as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit)
                @Suppress("UNCHECKED_CAST")
                config.engine(MenuActions(2) as CIOEngineConfig.() -> Unit)
                Unit
            }

            // Request, connect and socket timeouts of 10 s
            1 -> {
                val config = input as HttpTimeout.HttpTimeoutCapabilityConfiguration
                config.requestTimeoutMillis = 10_000L
                config.connectTimeoutMillis = 10_000L
                config.socketTimeoutMillis = 10_000L
                Unit
            }

            // CIO request timeout of 1 s
            2 -> {
                val config = input as CIOEngineConfig
                config.requestTimeout = 1_000L
                Unit
            }

            // Formats a map entry as key=value
            3 -> {
                // Keys and values are percent-encoded (UTF-8, "+" for a space). A null key or
                // value prints as "null".
                val entry = input as Map.Entry<*, *>
                "${URLEncoder.encode(entry.key.toString(), "UTF-8")}=${URLEncoder.encode(entry.value.toString(), "UTF-8")}"
            }

            // Produces the same encoding as type 3, and HttpFetcher is the caller that uses this
            // branch.
            4 -> {
                val entry = input as Map.Entry<*, *>
                "${URLEncoder.encode(entry.key.toString(), "UTF-8")}=${URLEncoder.encode(entry.value.toString(), "UTF-8")}"
            }

            // The result is the Unit returned by startActivity.
            5 -> {
                val context = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                context.startActivity(Intent(context, BookmarkActivity::class.java))
            }

            // The history screen is opened through its own starter rather than a direct Intent.
            6 -> {
                val activity = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                HistoryActivity.FEATURE_CONFIG.start(activity)
                Unit
            }

            // The browsing-data clearer is built with mode 0 and the cookie branch below uses mode
            // 1. What the clearer does is left to the dialog and the clearer.
            7 -> {
                val activity = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                DensityConverter.showConfirmDialog(activity, "Are you sure you cleared all browsing data?", HistoryClearer(activity, 0))
                Unit
            }

            8 -> {
                val activity = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                DensityConverter.showConfirmDialog(activity, "Are you sure you cleared all cookies?", HistoryClearer(activity, 1))
                Unit
            }

            // Flips the stored "youtube" flag (false when unset)
            9 -> {
                val activity = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                // If the stored value is not a Boolean, this cast throws.
                val current = PreferenceStore.getInstance().get("youtube", false) as Boolean
                PreferenceStore.getInstance().put("youtube", !current)
                Unit
            }

            // WebActivity receives the page address under the "url_key" extra. Branch 11 uses the
            // same key with a different page.
            10 -> {
                val context = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url_key", "http://www.vendor-site.example/privacy.html")
                context.startActivity(intent)
            }

            11 -> {
                val context = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url_key", "http://www.vendor-site.example/terms.html")
                context.startActivity(intent)
            }

            // The about screen is opened the same way as the history screen.
            12 -> {
                val activity = input as Activity
                val holder = ProviderHolder.SHARED_PROVIDER
                AboutUsActivity.FEATURE_CONFIG.start(activity)
                Unit
            }

            // Both this branch and else require a List input.
            13 -> {
                val list = input as List<*>
                val cache = pageCountCache
                Unit
            }

            else -> {
                val list = input as List<*>
                Unit
            }
        }
    }
}
