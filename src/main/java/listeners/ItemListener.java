/*
 * Handles a tap on the live-TV quality list. The TrackInfo is taken by position from the stored
 * MultiTypeAdapter, not from the adapter the click reports. It is then set on the activity, saved
 * to preferences and applied to the ExoPlayerView through the activity's binding.
 */
package listeners;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import app.databinding.VideoPlayBinding;
import app.player.TrackInfo;
import app.tv.MultiTypeAdapter;
import kotlinx.serialization.json.Json;
import prefs.PreferenceStore;

/**
 * A click in the player's quality list (kind 20): the quality becomes the selected one, is kept for
 * the next channels ("video_quality") and limits the player's track selection; the list closes.
 */
public final class ItemListener implements OnItemClickListener {
    public final VideoPlayActivity activity;
    public final int kind;
    public final MultiTypeAdapter adapter;

    public ItemListener(VideoPlayActivity activity, int kind, MultiTypeAdapter adapter) {
        this.activity = activity;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // A position outside the adapter's data throws an IndexOutOfBoundsException.
        TrackInfo quality = (TrackInfo) adapter.getData().get(position);
        activity.selectedQuality = quality;
        // Saved as JSON text through TrackInfo's serializer, because PreferenceStore.put accepts
        // only strings and primitive wrappers.
        PreferenceStore.getInstance().put("video_quality", Json.Default.encodeToString(TrackInfo.Companion.serializer(), quality));
        // The activity's binding field is cast to the live-TV binding, which supplies the player
        // and qualityGroup.
        VideoPlayBinding binding = (VideoPlayBinding) activity.binding;
        binding.player.setTrackSelectionOverrides(quality.width, quality.height);
        binding.qualityGroup.setVisibility(View.GONE);
        // Rebinds every row, since the previously selected row's position isn't known here.
        adapter.notifyDataSetChanged();
    }
}
