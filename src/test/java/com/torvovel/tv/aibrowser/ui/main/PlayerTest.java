package com.torvovel.tv.aibrowser.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.model.BrowserItem;
import app.menu.ItemAdapter;
import contentserver.ContentServer;

/** A live channel's tile opens the player with the channels of its category, and the player asks for the channel's stream. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final ContentServer server = new ContentServer(new File("stubs/content"), 0);

    @After
    public void stop() {
        System.clearProperty("content.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aLiveTileOpensThePlayerWhichLoadsTheChannelsStream() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_container);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainFragment).findFirst().get();
        RecyclerView menuList = ((binding.MenuBinding) menu.binding).menuList;
        waitFor(() -> menuList.getChildCount() == 5);
        menuList.getChildAt(1).requestFocus();
        RecyclerView grid = ((binding.MainBinding) main.binding).categoryList;
        waitFor(() -> grid.getAdapter() != null && ((ItemAdapter) grid.getAdapter()).items.size() > 1);
        ItemAdapter tiles = (ItemAdapter) grid.getAdapter();
        int index = ((BrowserItem) tiles.items.get(0)).isLive ? 0 : 1;
        BrowserItem channel = (BrowserItem) tiles.items.get(index);

        tiles.eventHandler.onItemClick(tiles, new View(activity), index);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(VideoPlayActivity.class, next).setup();
        String stream = channel.url.substring(channel.url.indexOf("/media/"));
        waitFor(() -> server.getRequests().contains(stream));
    }
}
