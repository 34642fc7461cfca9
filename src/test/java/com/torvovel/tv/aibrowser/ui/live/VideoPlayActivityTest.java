/*
 * Drives the live-TV player in Robolectric against a local content server built on the
 * stubs/content folder. Each test points the content.server property at that server, seeds the
 * shared channel model with one live item of category 1, builds the activity and waits until the
 * player is ready on that item's stream. Key presses go through the activity's dispatchKeyEvent as
 * down and up pairs. waitFor moves the main looper's clock and also sleeps in real time, so the
 * player's own thread can make progress. Tests share process-wide state (the preference store, the
 * AdManager flags, the static channel model and the last Back time), so stop() tears the screen
 * down and clears the cached category list after each one.
 */
package com.torvovel.tv.aibrowser.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.exoplayer.ExoPlayerView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.internal.ads.RewardedAdImpl;
import com.torvovel.tv.aibrowser.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ads.video.AdVideoController;
import ads.video2.AdManager;
import app.browser.DataManagerKt;
import app.browser.model.BrowserItem;
import app.browser.model.Programs;
import app.databinding.VideoPlayBinding;
import app.net.Provider;
import app.player.TrackInfo;
import app.tv.ChannelViewModel;
import app.tv.MultiTypeAdapter;
import compat.CompatHelper;
import contentserver.ContentServer;
import kotlinx.serialization.json.Json;
import prefs.PreferenceStore;

/**
 * The live-TV screen as a live tile opens it, on the content server: the channel's stream and
 * programme, UP/DOWN round the category, the quality list, double Back to the exit ad.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /**
     * One server per test instance, built with port 0. Every URL the tests build takes its port
     * from getPort(), and stop() shuts the server down.
     */
    private final ContentServer server = new ContentServer(new File("stubs/content"), 0);
    /**
     * Kept so stop() can pause, stop and destroy the activity; it stays null in a test that never
     * calls open().
     */
    private ActivityController<VideoPlayActivity> screen;
    private VideoPlayActivity activity;
    /**
     * Set by open() from the activity's binding field, so its views are the ones the screen shows.
     */
    private VideoPlayBinding binding;

    @Before
    public void start() {
        // Set before any activity is built, so the screen's requests go to this test's server;
        // clearProperty in stop() keeps the address from reaching later test classes.
        System.setProperty("content.server", "http://localhost:" + server.getPort());
    }

    @After
    public void stop() {
        // a screen left open would go on observing the channels the next test switches
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // The same cache key that open() clears, emptied again so a later test does not find a
        // list whose URLs point at this server's port after the server is gone.
        PreferenceStore.getInstance().put(DataManagerKt.buildCacheKey(1, 1, Integer.MAX_VALUE, 2), null);
        System.clearProperty("content.server");
        server.stop();
    }

    /** Opens the player on the first channel of the Live TV category (cate_id 1), as its tile does. */
    private void open() throws Exception {
        String base = "http://localhost:" + server.getPort();
        // what earlier tests left in the store: the category's list (another server's) and the guide
        PreferenceStore.getInstance().put(DataManagerKt.buildCacheKey(1, 1, Integer.MAX_VALUE, 2), null);
        PreferenceStore.getInstance().put("101", null);
        // The item a tile would hand over: its stream and image URLs point at this server, and its
        // id "101" is the guide key cleared above and the id in the /epg?id=101 request that the
        // first test counts.
        BrowserItem first = new BrowserItem(10, "101", "Channel 1", "Channel 1", base + "/media/channel1.m3u8", base + "/img/live.png", "101", true, 0);
        // a new model, as at the app's start: the shared one outlives the screens of earlier tests
        Field shared = Provider.class.getDeclaredField("channelViewModel");
        shared.setAccessible(true);
        shared.set(null, null);
        ((ChannelViewModel) new Provider(5).invoke()).loadChannels(first, 1);
        // setup() runs create, start and resume, and the activity's layout is inflated, so the
        // views in binding exist once it returns.
        screen = Robolectric.buildActivity(VideoPlayActivity.class).setup();
        activity = screen.get();
        binding = (VideoPlayBinding) activity.binding;
        // Every test starts from channel 1 playing; if it is not playing after 500 rounds, waitFor
        // fails the test here.
        waitFor(() -> playing("/media/channel1.m3u8"));
    }

    /** The player plays this stream of the content server, its playlists loaded. */
    private boolean playing(String path) {
        Player player = ExoPlayerView.playerOf(binding.player);
        return player.getPlaybackState() == Player.STATE_READY
                && Uri.parse(player.getCurrentMediaItem().localConfiguration.uri.toString()).getPath().equals(path);
    }

    /**
     * A full press as a remote sends it, down then up, both through the activity so its own key
     * handling sees each half.
     */
    private void press(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each moving the main looper's clock 20 ms and sleeping 20 ms of real
        // time, so about 10 s in all; the final assertTrue turns a timeout into a failed test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // the player's own thread waits on the clock that idleFor moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void upAndDownGoRoundTheCategoryAndAProgrammeGuideSeenWithinTheHourIsNotAskedAgain() throws Exception {
        // no ads yet (the consent screen makes them): each channel plays at once
        AdManager.initialized = false;
        open();
        // DOWN from the first channel is expected to reach channel6's stream, going round the
        // category's list; UP then brings it back to channel 1.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> playing("/media/channel6.m3u8"));
        press(KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> playing("/media/channel1.m3u8"));
        waitFor(() -> "Headlines".contentEquals(binding.tvProgramTitle.getText()));

        // Channel 1 has played twice but its guide was requested only once: the second visit must
        // reuse the guide fetched within the hour.
        assertEquals(1, Collections.frequency(server.getRequests(), "/epg?id=101"));
        assertEquals("Channel 1", binding.channelTitle.getText().toString());
        // the programme's half hour, and how far into it the clock is (the controller's tick)
        assertEquals(1800, binding.programProgress.getMax());
        // Progress above zero needs the controller's tick to have run at least once, so this waits
        // instead of asserting at once.
        waitFor(() -> binding.controller.getVisibility() == View.VISIBLE && binding.programProgress.getProgress() > 0);
    }

    @Test
    public void rightListsTheStreamsQualitiesAndTheOneChosenIsKept() throws Exception {
        AdManager.initialized = false;
        open();
        // The panel shows at once, so its visibility is checked before the looper runs; its rows
        // need the idle below before the adapter's data and view holders can be read.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(View.VISIBLE, binding.qualityGroup.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        MultiTypeAdapter list = (MultiTypeAdapter) binding.qualityRecycler.getAdapter();
        List<String> titles = new ArrayList<>();
        for (Object quality : list.getData()) {
            titles.add(((TrackInfo) quality).title);
        }
        // Auto comes first, then the stream's heights from low to high, so position 3 is 720p.
        assertEquals(List.of("Auto", "360p", "480p", "720p", "1080p"), titles);

        binding.qualityRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(View.GONE, binding.qualityGroup.getVisibility());
        // The choice is stored under video_quality as a JSON-encoded TrackInfo, and the player's
        // track selector is capped at the same height.
        String kept = (String) PreferenceStore.getInstance().get("video_quality", "");
        assertEquals(720, ((TrackInfo) Json.Default.decodeFromString(TrackInfo.Companion.serializer(), kept)).height);
        assertEquals(720, binding.player.trackSelector.getParameters().maxVideoHeight);
    }

    @Test
    public void aProgrammeRowReusedForAnotherProgrammeLosesTheMarker() {
        // The adapter is constructed with now; the test expects the badge and focusedView only on
        // the row bound to that programme.
        Programs now = new Programs(0L, 1800L, 1800L, "Headlines", "", "");
        MultiTypeAdapter programs = new MultiTypeAdapter(now);
        programs.setNewInstance(new ArrayList<>(List.of(now, new Programs(1800L, 3600L, 1800L, "Weather", "", ""))));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(programs);
        // One holder is bound twice, as RecyclerView does when it reuses a row. The second bind,
        // to Weather, must hide the badge and clear focusedView, or the first programme's marker
        // would stay on the reused row.
        BaseViewHolder row = (BaseViewHolder) programs.createViewHolder(list, 0);
        programs.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.live_badge).getVisibility());
        assertEquals(row.itemView, programs.focusedView);
        programs.onBindViewHolder(row, 1);
        assertFalse(row.getView(R.id.live_badge).getVisibility() == View.VISIBLE);
        assertNull(programs.focusedView);
    }

    @Test
    public void backTwiceWithinTwoSecondsStopsThePlayerShowsTheExitAdThenFinishes() throws Exception {
        // ads as the consent screen leaves them: the first channel's play loads the video ad
        AdManager.init(RuntimeEnvironment.getApplication());
        AdManager.instance.videoAd.enabled = true;
        // Resets the stored last-show time and the show count under the video ad's key, so the
        // limits kept in preferences do not stop the ad from loading and showing.
        PreferenceStore.getInstance().put("ad_video_show_time_key", 0L);
        PreferenceStore.getInstance().put("video_ad_show_count_key" + AdManager.instance.videoAd.countKeySuffix.getValue(), 0);
        open();
        waitFor(() -> {
            // Ads are kept by type and then by key; the wait ends when the first controller under
            // type "1" reports it has loaded.
            Map<Object, AdVideoController> ads = AdManager.instance.videoAd.adsByType.get("1");
            return ads != null && ads.values().iterator().next().isLoaded();
        });
        // Zeroed so that a press time left by an earlier test cannot make the first counted Back
        // count as the second of a pair.
        CompatHelper.lastBackPressTime = 0L;
        // Back first closes what shows: the controller (shown by its tick after 2 s), then counts
        waitFor(() -> binding.controller.getVisibility() == View.VISIBLE);
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, binding.controller.getVisibility());
        // The first counted Back only shows the exit tip as a toast; the next one, within two
        // seconds, stops the player.
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(activity.getString(R.string.ad_exit_tip), ShadowToast.getTextOfLatestToast());
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(Player.STATE_IDLE, ExoPlayerView.playerOf(binding.player).getPlaybackState());
        // The activity stays open while the ad plays, and it is finishing only after the clock has
        // moved on by PLAY_MILLIS.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAdImpl.PLAY_MILLIS));
        assertTrue(activity.isFinishing());
    }
}
