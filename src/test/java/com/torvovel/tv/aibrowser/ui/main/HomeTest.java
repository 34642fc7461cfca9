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
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.SettingsFragment;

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
import mainscreen.ButtonClickListener;

/** The home: the catalog's categories in the menu, a category's grid page by page, a tile's page in the browser. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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
    public void theMenuListsTheCategoriesAndAFocusedCategorysGridPagesOnAndOpensItsTiles() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_container);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainFragment).findFirst().get();
        RecyclerView menuList = ((binding.MenuBinding) menu.binding).menuList;
        waitFor(() -> menuList.getChildCount() == 5);

        // Web, the fifth category, has 45 tiles: its grid shows the first page of 20 and the native ad tile
        menuList.getChildAt(4).requestFocus();
        RecyclerView grid = ((binding.MainBinding) main.binding).categoryList;
        waitFor(() -> grid.getAdapter() != null && ((ItemAdapter) grid.getAdapter()).items.size() == 21);
        ItemAdapter tiles = (ItemAdapter) grid.getAdapter();

        // the focus on the last row asks for the next page
        tiles.selectionListener.onSelectionChanged(true, 20);
        waitFor(() -> tiles.items.size() == 41);

        int index = tiles.items.get(0) instanceof BrowserItem && ((BrowserItem) tiles.items.get(0)).type == 10 ? 0 : 1;
        BrowserItem tile = (BrowserItem) tiles.items.get(index);
        tiles.eventHandler.onItemClick(tiles, new View(activity), index);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tile.url, next.getStringExtra(BrowserActivity.EXTRA_TEXT));
    }

    @Test
    public void thePopupsSettingsButtonShowsTheAppsSettingsWhoseRowsAct() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ButtonClickListener(activity, 2).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
        RecyclerView rows = ((bindings.SettingsBinding) settings.binding).listView;
        waitFor(() -> rows.getChildCount() == 8);

        rows.getChildAt(0).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
