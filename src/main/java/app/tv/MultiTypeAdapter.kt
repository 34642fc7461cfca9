/*
 * One adapter binds three kinds of rows, and the constructor used decides which: a programme list
 * (kind 0), the player's quality list (kind 1) or the settings rows (kind 2). Each constructor
 * passes its own layout and initial list to the base quick adapter and stores its context object
 * in host. convert branches on kind and casts both host and the row item to the types that
 * constructor implies, so kind, host and the item type must always match. anchor exposes the base
 * class's focusedView, and each branch moves it to the row it wants to mark.
 */
package app.tv

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.H_2
import app.browser.model.Programs
import app.browser.model.SettingsItem
import app.history.SwitchClickListener
import app.player.TrackInfo
import app.prefs.PreferenceStore
import home.FocusChangeHandler
import home.KeyHandler
import app.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity
import com.torvovel.tv.aibrowser.ui.other.SettingsFragment
import kotlin.jvm.internal.Ref

class MultiTypeAdapter : app.programs.ProgramAdapter {
    /**
     * Set once per constructor and read on every bind to choose the branch in convert.
     */
    val kind: Int
    /**
     * Holds the current Programs (may be null), the F7.s_2 reference or the SettingsFragment, and
     * convert casts it to the type for its kind.
     */
    val host: Any?
    var anchor: KeyEvent.Callback?
        get() = focusedView
        set(value) {
            // Writing anchor writes focusedView directly, so kind 0 and kind 2 binds change the
            // base class's focused view.
            focusedView = value
        }

    /** The player's row click (its quality list). */
    @JvmField
    var clickListener: com.chad.library.adapter.base.listener.OnItemClickListener? = null

    /** The rows, as the player replaces them; observable then shows them. */
    @JvmField
    var items: MutableList<Any> = data

    /**
     * The lambda calls setNewInstance only when items no longer refers to the same list object as
     * data, so a new list assigned to items replaces the rows, while the current list triggers no
     * reset.
     */
    @JvmField
    val observable = H_2(this) { if (items !== data) setNewInstance(items) }

    init {
        // clickListener is read at click time, so a listener assigned after construction takes
        // effect without registering again, and a null one ignores the click.
        setOnItemClickListener { adapter, view, position -> clickListener?.onItemClick(adapter, view, position) }
    }

    constructor(currentPrograms: Programs?) : super(2131624170, null as MutableList<Any>?) {
        this.kind = 0
        this.host = currentPrograms
    }

    /**
     * The activity is kept in anchor because the kind 1 bind casts it back to read
     * selectedQuality.
     */
    constructor(focusRef: F7.s_2, videoPlayActivity: VideoPlayActivity, list: MutableList<*>?) : super(2131624171, list as MutableList<Any>?) {
        this.kind = 1
        this.host = focusRef
        this.anchor = videoPlayActivity
    }

    constructor(settingsFragment: SettingsFragment, arrayList: ArrayList<Any>?) : super(2131624175, arrayList) {
        this.kind = 2
        this.host = settingsFragment
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (this.kind) {
            1 -> {
                val trackInfo = item as TrackInfo
                @Suppress("UNCHECKED_CAST")
                val focusRef = this.host as F7.s_2
                // The first row bound becomes the row the list's focus goes to.
                if (focusRef.H == null) {
                    focusRef.H = holder.itemView
                }
                holder.setText(2131428133, trackInfo.name)
                // The marker shows only on the row whose TrackInfo equals the activity's
                // selectedQuality, so at most the rows equal to that one track are marked.
                holder.setVisible(2131427498, (this.anchor as VideoPlayActivity).selectedQuality == trackInfo)
            }
            2 -> {
                val settingsItem = item as SettingsItem
                // For settings, anchor is set by the first row bound and then kept for later
                // binds.
                if (this.anchor == null) {
                    this.anchor = holder.itemView
                }
                holder.setText(2131428133, settingsItem.title)
                val swThumb = holder.getView<SwitchCompat>(2131428038)
                // Style 0 rows show the other view and set the switch to View.GONE (8). Other
                // styles set it to View.VISIBLE (0).
                if (settingsItem.style == 0) {
                    holder.setVisible(2131427439, true)
                    swThumb.visibility = 8
                } else {
                    holder.setVisible(2131427439, false)
                    swThumb.visibility = 0
                    // Only the row with key 1 syncs its switch from the stored "youtube" flag,
                    // which defaults to false.
                    if (settingsItem.key == 1) {
                        PreferenceStore.getInstance()
                        val youtube = PreferenceStore.get("youtube", false) as Boolean
                        swThumb.isChecked = youtube
                    }
                }

                val itemView = holder.itemView
                val fragment = this.host as SettingsFragment

                // Focus, click and key listeners are set again on every bind, so a recycled row
                // always acts on the item and switch it now shows.
                itemView.setOnFocusChangeListener(FocusChangeHandler(2, this))
                itemView.setOnClickListener(SwitchClickListener(settingsItem, swThumb, fragment))
                itemView.setOnKeyListener(KeyHandler(2, this))
                itemView.setNextFocusLeftId(2131428035)
            }
            else -> {
                val programs = item as Programs
                holder.setText(2131428133, programs.title)
                holder.setText(2131428132, PermissionUtils.formatTime(programs.startTime) + '-' + PermissionUtils.formatTime(programs.endTime))
                // Only the row equal to host shows the marker, and anchor is moved to that row; a
                // row rebound to another program hides it and no longer holds anchor.
                val isCurrent = (this.host as Programs?) == programs
                holder.setVisible(2131427818, isCurrent)
                if (isCurrent) {
                    this.anchor = holder.itemView
                } else if (this.anchor === holder.itemView) {
                    this.anchor = null
                }
            }
        }
    }
}
