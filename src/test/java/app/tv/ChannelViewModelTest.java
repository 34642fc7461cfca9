/*
 * Tests ChannelViewModel against a ContentServer serving files from stubs/content, pointing the
 * model at it through the content.server system property; teardown clears the property and stops
 * the server. Channel stepping is checked on a hand-filled list. Loading and the EPG are checked
 * by polling with short sleeps and idling the main looper, since their results arrive
 * asynchronously. EPG freshness is kept in PreferenceStore under the channel id and a request-time
 * key, which the test clears and later backdates.
 */
package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.browser.model.BrowserItem;
import app.net.Provider;
import contentserver.ContentServer;
import prefs.PreferenceStore;

/** Channel up/down wraps around the list; a channel's EPG is asked for at most once an hour. */
@RunWith(RobolectricTestRunner.class)
public class ChannelViewModelTest {
    /**
     * Built with port 0; the tests always read the port in use back through getPort when building
     * URLs.
     */
    private final ContentServer server = new ContentServer(new File("stubs/content"), 0);

    @After
    public void stop() {
        System.clearProperty("content.server");
        server.stop();
    }

    private static BrowserItem channel(String id) {
        return new BrowserItem(10, id, "Channel " + id, "", "http://localhost/" + id + ".m3u8", "", id, true, 0);
    }

    @Test
    public void channelsWrapAround() {
        ChannelViewModel model = new ChannelViewModel();
        model.channels.add(channel("1"));
        model.channels.add(channel("2"));
        model.channels.add(channel("3"));
        // Starts at the last index (2 of 3), so channelUp must wrap to 0 and channelDown from
        // there must wrap back to 2.
        model.currentIndex.setValue(2);

        model.channelUp();
        // channelUp's new index is read from channelData, while channelDown's is read from
        // currentIndex.
        assertEquals(0, (int) model.channelData.getValue());
        model.channelDown();
        assertEquals(2, (int) model.currentIndex.getValue());
    }

    @Test
    public void channelsComeFromTheSelectedChannelsCategory() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        ChannelViewModel model = new ChannelViewModel();
        BrowserItem second = new BrowserItem(10, "102", "Channel 2", "Channel 2", "http://localhost:" + server.getPort() + "/media/channel2.m3u8",
                "http://localhost:" + server.getPort() + "/img/live.png", "102", true, 0);
        // Loads from the second channel of a category: the served category holds six channels and
        // the selected one ends at index 1. currentIndex stays -1 until the load arrives, which
        // the loop waits for for up to 5 seconds.
        model.loadChannels(second, 1);
        for (int i = 0; i < 200 && model.currentIndex.getValue() == -1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, model.channels.size());
        assertEquals(1, (int) model.currentIndex.getValue());
    }

    @Test
    public void theEpgIsCachedForAnHour() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        PreferenceStore.getInstance().put("101", null);
        PreferenceStore.getInstance().put("browser_request_time_key_101", null);
        // a fresh shared model: screens of earlier tests still observe the old one and ask for their own EPG
        java.lang.reflect.Field shared = Provider.class.getDeclaredField("channelViewModel");
        shared.setAccessible(true);
        shared.set(null, null);
        ChannelViewModel model = (ChannelViewModel) new Provider(5).invoke();
        assertTrue(model == new Provider(6).invoke());
        model.channels.clear();
        model.channels.add(channel("101"));
        model.currentIndex.setValue(0);

        // Asking for the current channel is expected to start the EPG fetch; the loop waits up to
        // 5 seconds for the channel's id key to be filled in the preference store.
        assertEquals("101", model.currentChannel().id);
        for (int i = 0; i < 200 && ((String) PreferenceStore.getInstance().get("101", "")).isEmpty(); i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, model.programs.size());
        assertEquals("Headlines", model.programData.getValue().title);
        assertEquals(1, server.getRequests().size());

        // A second request within the hour must be answered from the cache: no new server request
        // and still four programs.
        model.getCurrentChannel();
        assertEquals(1, server.getRequests().size());
        assertEquals(4, model.programs.size());

        // Backdating the request time by one hour and one millisecond makes the cache stale, so
        // the next request must fetch again; the loop waits until the stored time moves off the
        // backdated value.
        long hourOld = System.currentTimeMillis() - 3_600_001L;
        PreferenceStore.getInstance().put("browser_request_time_key_101", hourOld);
        model.getCurrentChannel();
        for (int i = 0; i < 200 && (long) PreferenceStore.getInstance().get("browser_request_time_key_101", 0L) == hourOld; i++) {
            Thread.sleep(25);
        }
        assertEquals("/epg?id=101", server.getRequests().get(1));
    }
}
