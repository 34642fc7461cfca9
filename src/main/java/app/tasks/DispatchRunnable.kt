package app.tasks

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import com.core.exoplayer.ExoPlayerView
import com.google.android.gms.internal.atv_ads_framework.y0_2
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import app.ads.AdController
import app.adsdk.TokenTask
import app.analytics.AnalyticsCollectorImpl
import app.analytics.FormatChangedEvent
import app.analytics.PeriodQueueTracker
import app.async.PendingTask
import app.async.TaskCompletion
import app.browser.BrowserTabFragment
import app.browser.FragmentState
import app.browserui.ThumbnailHolder
import app.collections.FrozenCollection
import app.collections.FrozenListBuilder
import app.concurrency.CompletionForwarder
import app.config.EventReporter
import app.configs.ConfigListenerBridge
import app.configstore.ConfigSnapshot
import app.decoder.ReuseEvaluation
import app.drm.DrmEventDispatcher
import app.drm.DrmEventListener
import app.events.EventConnector
import app.events.EventConnectorImpl
import app.fragments.AnimationState
import app.fragments.EffectsController
import app.fragments.FragmentOperation
import app.fragments.FragmentTransactionRecord
import app.fragments.TransactionOp
import app.fragments.TransitionHelper
import app.functions.Action
import app.handlers.SwitchCallback
import app.imaging.LoaderRegistry
import app.items.WebItem
import app.listeners.TokenCallback
import app.loaders.AdTokenLoader
import app.player.MediaSourceRegistry
import app.player.PeriodQueue
import app.player.PlayerEngine
import app.player.PlayerEventRelay
import app.player.TrackFormat
import app.privacy.PrivacySettings
import app.providers.LazyProvider
import app.requests.RequestBuilder
import app.runners.ActionRunnable
import app.shared.AdDebugUtil
import app.source.LoadData
import app.source.PeriodId
import app.source.SourceEventDispatcher
import app.source.SourceEventListener
import app.states.ViewStates
import app.stats.StatsReporter
import app.support.SupportUtils
import app.text.StringCipher
import app.video.RendererEventDispatcher

/**
 * Runs one of several small tasks, selected by [kind], with up to three captured arguments.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    /**
     * Casts first, second and third to the types that the chosen branch expects, so a kind paired
     * with arguments of other types fails with a cast exception before any work is done. Kinds 0
     * to 15 each have their own branch, and every other value runs the final HTTP branch. Several
     * branches do blocking network I/O, so this runnable must not be run on the main thread when
     * those kinds are used.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Emoji font setup takes a loader, a failure callback and the executor that the
                // metadata loader will use.
                val loader = first as EmojiFontLoader
                val callback = second as AdDebugUtil
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception inside the try, so a missing font
                    // provider goes through the same failure path as any other error.
                    val config = SupportUtils.createEmojiConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned while holding the metadata loader's own lock, which
                    // orders this write against any other code that synchronizes on that lock.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    // The callback wraps the same executor, so the load and its result handling
                    // share one pool. On success the executor is not shut down here.
                    config.metadataLoader.load(EmojiLoadCallback(callback, executor))
                } catch (error: Throwable) {
                    // Any failure, including the missing config, is reported first and then the
                    // executor is shut down so its threads do not linger.
                    callback.onLoadFailed(error)
                    executor.shutdown()
                }
            }

            1 -> {
                val awaitingChanges: MutableList<Any?> = first as MutableList<Any?>
                val operation: FragmentOperation = second as FragmentOperation
                // The state is applied only while the operation is still waiting. Removing it
                // first means that running the same operation again does nothing.
                if (awaitingChanges.contains(operation)) {
                    awaitingChanges.remove(operation)
                    val item = operation.fragment.rootView
                    val finalState = operation.finalState
                    ViewStates.applyState(finalState, item)
                }
            }

            2 -> {
                // The first argument is not used. The bounds of the view on screen are written
                // into the given rect.
                val view: View? = second as View?
                val rect: Rect = third as Rect
                TransitionHelper.getBoundsOnScreen(view, rect)
            }

            3 -> {
                val controller: EffectsController = first as EffectsController
                val view: View? = second as View?
                val animationState: AnimationState = third as AnimationState
                // The view transition is ended on the container before the animation state is
                // marked complete, so anything that reacts to completion sees the view already
                // released.
                controller.container.endViewTransition(view)
                animationState.complete()
            }

            // Sends a HEAD request to the URL with a 5 s connect timeout and no read timeout, and
            // stores the response content type, possibly null, on the view.
            4 -> {
                val str: String = first as String
                val textView: ExoPlayerView = second as ExoPlayerView
                val action: Action = third as Action
                var httpURLConnection: HttpURLConnection? = null
                // The result code posted back is 0 on success and 1 when an Exception is caught. A
                // non-Exception throwable posts 2 and is then rethrown.
                var result = 0
                try {
                    val url = URL(str)
                    httpURLConnection = url.openConnection() as HttpURLConnection
                    httpURLConnection.connectTimeout = 5000
                    httpURLConnection.requestMethod = "HEAD"
                    httpURLConnection.connect()
                    val contentType = httpURLConnection.contentType
                    textView.contentType = contentType
                    if (contentType != null) {
                        println("Content-Type: ${textView.contentType}")
                    }
                } catch (e: Exception) {
                    // Invalid URLs, timeouts and I/O errors all land here. The content type is
                    // then left as it was before this call.
                    e.printStackTrace()
                    result = 1
                } catch (e: Throwable) {
                    // The connection is closed and the action is still posted before the throwable
                    // propagates, so the UI side always receives a result.
                    httpURLConnection?.disconnect()
                    (textView.context as Activity).runOnUiThread(ActionRunnable(action, 2))
                    throw e
                }
                httpURLConnection?.disconnect()
                (textView.context as Activity).runOnUiThread(ActionRunnable(action, result))
            }

            5 -> {
                val queue: PeriodQueue = first as PeriodQueue
                val builder: FrozenListBuilder = second as FrozenListBuilder
                val readingPeriodId: PeriodId? = third as PeriodId?
                val periods = builder.build()
                val collector = queue.analyticsCollector as AnalyticsCollectorImpl
                val player = collector.player
                val tracker = collector.queueTracker
                tracker.queue = FrozenCollection.copyOf(periods)
                // When the list is empty, the previous playing and reading periods are kept rather
                // than cleared.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods[0] as PeriodId
                    tracker.readingPeriod = readingPeriodId
                }
                // The current period is only computed when it is not already set, from the player,
                // the new queue, the playing period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player, tracker.queue, tracker.playingPeriod, tracker.period
                    )
                }
                // Timelines are refreshed last, after the queue and periods have been assigned.
                tracker.updateTimelines((player as PlayerEngine).getCurrentTimeline())
            }

            6 -> {
                val listener: y0_2 = first as y0_2
                val pair: Pair<*, *> = second as Pair<*, *>
                val error: Exception? = third as Exception?
                val collector = (listener.J as MediaSourceRegistry).analyticsCollector
                // Casting to Int unboxes the value, so a null first element in the pair would
                // throw here.
                val windowIndex: Int = pair.first as Int
                val periodId: PeriodId? = pair.second as PeriodId?
                (collector as AnalyticsCollectorImpl).onDrmSessionManagerError(windowIndex, periodId, error)
            }

            7 -> {
                val dispatcher: y0_2 = first as y0_2
                val format: TrackFormat? = second as TrackFormat?
                val evaluation: ReuseEvaluation? = third as ReuseEvaluation?
                val engine = (dispatcher.J as PlayerEventRelay).owner
                val collector = engine.analyticsCollector as AnalyticsCollectorImpl
                // The event time is read once and used both for sending and inside the event, so
                // both carry the same time. Kind 10 differs from this branch only in its event
                // code and its last constructor argument.
                val eventTime = collector.readingPeriodEventTime()
                collector.sendEvent(eventTime, 1009, FormatChangedEvent(eventTime, format, evaluation, 0))
            }

            8 -> {
                val dispatcher: DrmEventDispatcher = first as DrmEventDispatcher
                val listener: DrmEventListener = second as DrmEventListener
                val error: Exception? = third as Exception?
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.periodId, error)
            }

            9 -> {
                val dispatcher: SourceEventDispatcher = first as SourceEventDispatcher
                val listener: SourceEventListener = second as SourceEventListener
                val loadData: LoadData? = third as LoadData?
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.periodId, loadData)
            }

            10 -> {
                val dispatcher: RendererEventDispatcher = first as RendererEventDispatcher
                val format: TrackFormat? = second as TrackFormat?
                val evaluation: ReuseEvaluation? = third as ReuseEvaluation?
                val listener = dispatcher.listener
                val engine = (listener as PlayerEventRelay).owner
                val collector = engine.analyticsCollector as AnalyticsCollectorImpl
                val eventTime = collector.readingPeriodEventTime()
                // Kind 7 builds the same kind of event, but with code 1009 and a last argument of
                // 0.
                collector.sendEvent(eventTime, 1017, FormatChangedEvent(eventTime, format, evaluation, 1))
            }

            11 -> {
                // Runs the callable on this thread and links the pending task that it returns to
                // the completion, using the given executor.
                val callable = first as Callable<*>
                val executor = second as Executor
                val completion = third as TaskCompletion
                try {
                    (callable.call() as PendingTask).addCompletionListener(executor, CompletionForwarder(2, completion))
                } catch (e: Exception) {
                    // Both a thrown Exception and a null or wrong-typed result (which fails the
                    // cast) end up as the completion's exception.
                    completion.setException(e)
                }
            }

            12 -> {
                val bridge: ConfigListenerBridge = first as ConfigListenerBridge
                val key: String = second as String
                val snapshot: ConfigSnapshot = third as ConfigSnapshot
                val personalization = bridge.personalization
                // Returns early at each missing piece: no connector, empty metadata, empty
                // configs, no entry for the key, or an empty choice id.
                val connector = (personalization.analyticsProvider as LazyProvider).get() as EventConnector? ?: return
                val metadata = snapshot.personalizationMetadata
                if (metadata.length() < 1) return
                val configs = snapshot.configs
                if (configs.length() < 1) return
                val choice = metadata.optJSONObject(key) ?: return
                // optString and optInt return defaults instead of throwing for absent keys: an
                // empty string for the choice id, and -1 for the arm index at the later call.
                val choiceId = choice.optString("choiceId")
                if (choiceId.isEmpty()) return
                val loggedChoices = personalization.loggedChoices as MutableMap<String, String>
                // The check and the update happen together under the map's lock, so concurrent
                // runs log a given choice for a key only once. For example, key k with c1 logs, c1
                // again returns, and a later c2 logs and replaces c1.
                synchronized(loggedChoices) {
                    if (choiceId != loggedChoices[key]) {
                        loggedChoices[key] = choiceId
                    } else return
                }
                // The assignment event carries the key, the config value for that key, and the
                // choice's personalization id, arm index and group.
                val bundle = Bundle()
                bundle.putString("", key)
                bundle.putString("arm_value", configs.optString(key))
                bundle.putString("personalization_id", choice.optString("personalizationId"))
                bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                bundle.putString("group", choice.optString("group"))
                (connector as EventConnectorImpl).logEvent("", "personalization_assignment", bundle)
                // A second event carries only the choice id.
                val bundle2 = Bundle()
                bundle2.putString("_fpid", choiceId)
                connector.logEvent("", "", bundle2)
            }

            13 -> {
                val browserFragment: BrowserTabFragment = first as BrowserTabFragment
                val browserActivity: BrowserActivity = second as BrowserActivity
                val finalExternalUrl: Action = third as Action
                // Before switching, any other fragment that is currently primary is hidden. When
                // the target is already current, or nothing is current, no transaction is made.
                val primaryNavigationFragment = FragmentState.instance.current
                Log.d("BrowserActivity", "browserFragment == current is " + (browserFragment == primaryNavigationFragment))
                if (browserFragment != primaryNavigationFragment) {
                    if (primaryNavigationFragment != null) {
                        val supportFragmentManager = browserActivity.fragmentController.getManager()
                        val record = FragmentTransactionRecord(supportFragmentManager)
                        val fragmentManager = primaryNavigationFragment.fragmentManager
                        // A current fragment that has no manager passes this check. Only one
                        // attached to a different manager is rejected.
                        if (fragmentManager != null && fragmentManager !== record.manager) {
                            throw IllegalStateException(
                                "Cannot hide Fragment attached to a different FragmentManager. Fragment " + primaryNavigationFragment.toString() + " is already attached to a FragmentManager."
                            )
                        }
                        // Op 4 hides the fragment that is currently shown
                        record.addOp(TransactionOp(4, primaryNavigationFragment))
                        record.commitInternal(true)
                    }
                }
                // Runs in every case, after any hide transaction has been committed.
                browserActivity.switchToFragment(browserFragment, finalExternalUrl)
            }

            14 -> {
                val thumbnailHolder: ThumbnailHolder = first as ThumbnailHolder
                val imageView: ImageView = second as ImageView
                val item: WebItem = third as WebItem
                // The icon is loaded only when the display mode value is 3. A null or any other
                // value leaves the image view unchanged.
                val value = thumbnailHolder.viewModel.displayMode.value as Int?
                if (value != null && value == 3) {
                    val fetcher = LoaderRegistry.obtain(imageView.context)
                    // The request takes the item's icon URL as its data and the image view as its
                    // target, and is queued on the loader obtained for that view's context.
                    val requestBuilder = RequestBuilder(imageView.context)
                    requestBuilder.data = item.iconUrl
                    requestBuilder.target(imageView)
                    fetcher.enqueue(requestBuilder.build())
                }
            }

            15 -> {
                val controller: AdController = first as AdController
                val str: String = second as String
                val str2: String = third as String
                val session = controller.getAdSession()
                // Set to true when the privacy preferences are not personalized. It is only used
                // if the session has no loader yet, so it is fixed at the first creation.
                val z = !PrivacySettings.getInstance().preferences.isPersonalized()
                if (session.loader == null) {
                    session.loader = AdTokenLoader(session.appContext, z)
                }
                // The in-progress flag is cleared before the requests are issued.
                session.inProgress.set(false)
                val tokenLoader = session.loader
                val tokenCallback = TokenCallback(session, true)
                EventReporter.report(
                    StringCipher.decode("", byteArrayOf()),
                    StringCipher.decode("", byteArrayOf()), str,
                    StringCipher.decode("", byteArrayOf()), str2
                )
                // A cached token is delivered synchronously on this thread. Without one, a task is
                // submitted to the loader's executor.
                if (tokenLoader.hasCached) {
                    tokenCallback.onResult(tokenLoader.cachedValue as String)
                } else {
                    (tokenLoader.executor as ExecutorService).submit(TokenTask(tokenLoader, session.appContext, str, str2, tokenCallback, 1))
                }

                // The loader is read again from the session, and this second request is always
                // submitted, whether or not the cache was used.
                val secondLoader = session.loader
                val switchCallback = SwitchCallback(18, session)
                EventReporter.report(
                    StringCipher.decode("", byteArrayOf()),
                    StringCipher.decode("", byteArrayOf()), str,
                    StringCipher.decode("", byteArrayOf()), str2
                )
                (secondLoader.executor as ExecutorService).submit(TokenTask(secondLoader, session.appContext, str, str2, switchCallback, 0))

                // Reported after both token requests have been issued or delivered.
                StatsReporter.instance.report("sdk_ad_request", "", str)
            }

            else -> {
                // Sends the second string as a UTF-8 body to the URL, using the headers in the
                // map, with 60 s connect and read timeouts.
                val str: String = first as String
                val str2: String = second as String
                val map: Map<String, String> = third as Map<String, String>
                var connection: HttpURLConnection? = null
                try {
                    val url = URL(str)
                    connection = url.openConnection() as HttpURLConnection
                    connection.connectTimeout = 60000
                    connection.readTimeout = 60000
                    connection.doOutput = true
                    connection.doInput = true
                    connection.useCaches = false
                    connection.requestMethod = StringCipher.decode(
                        StringCipher.decode(
                            StringCipher.decode(StringCipher.decode("", byteArrayOf()), byteArrayOf()),
                            byteArrayOf()
                        ),
                        byteArrayOf()
                    )
                    // Headers must be set before the output stream is opened, because
                    // HttpURLConnection rejects request properties once it is connected.
                    for ((key, value) in map) {
                        connection.setRequestProperty(key, value)
                    }
                    // use closes the output stream even when the write fails.
                    connection.outputStream.use { outputStream ->
                        outputStream.write(str2.toByteArray(StandardCharsets.UTF_8))
                        outputStream.flush()
                    }
                    val code = connection.responseCode
                    // For status codes outside 200..299, HttpURLConnection's inputStream throws an
                    // IOException, so the error stream is read instead. The error stream can be
                    // null, which the next check handles.
                    val inputStream: InputStream? = if (code in 200..299) {
                        connection.inputStream
                    } else {
                        connection.errorStream
                    }
                    if (inputStream != null) {
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
                        // The body is read to the end and discarded. Only the status code is acted
                        // on.
                        while (bufferedReader.readLine() != null) {
                        }
                    } else {
                        // Reached when the error stream is null. The status code is printed.
                        println(
                            StringCipher.decode(
                                StringCipher.decode(
                                    StringCipher.decode(StringCipher.decode("", byteArrayOf()), byteArrayOf()),
                                    byteArrayOf()
                                ),
                                byteArrayOf()
                            ) + code
                        )
                    }
                } catch (e: Exception) {
                    System.err.println(
                        StringCipher.decode(
                            StringCipher.decode(
                                StringCipher.decode(StringCipher.decode("", byteArrayOf()), byteArrayOf()),
                                byteArrayOf()
                            ),
                            byteArrayOf()
                        ) + e.message
                    )
                    e.printStackTrace()
                } finally {
                    // Runs on both success and failure, so the connection is always released.
                    connection?.disconnect()
                }
            }
        }
    }
}
