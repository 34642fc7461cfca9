/*
 * Runs the real phone-remote server on loopback and plays the phone with plain sockets sending
 * frames of a 4-byte big-endian length followed by a UTF-8 JSON body. Each test starts from a
 * server stopped and restarted under ServerManager.lock, with AnalyticsTracker registered on
 * AppState and its three callbacks redirected into lists, so messages handled on the server's
 * threads land where the tests can count them. On each pass waitFor also drains the Robolectric
 * main looper, so work queued there, such as LiveData updates to tracker.connected, runs while the
 * test waits. Teardown closes phone sockets before stopping the server, then clears the callbacks.
 */
package app.telvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servertype.ServerKind;
import viewmodel.AnalyticsTracker;

/** The phone-remote server as MainActivity joins it: a phone on localhost at the port the server reports. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServerTest {
    /**
     * The tracker is a singleton, so its fields outlive each test; startServer resets connected
     * and reinstalls the callbacks every time.
     */
    private final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    private final List<Object> searched = new ArrayList<>();
    private final List<Object> typed = new ArrayList<>();
    private final List<Object> others = new ArrayList<>();
    private final List<Socket> phones = new ArrayList<>();

    @Before
    public void startServer() {
        // Registers the tracker so that server events reach it through AppState's listener lists.
        AppState.listeners.add(tracker);
        AppState.jsonListeners.add(tracker);
        tracker.connected.setValue(false);
        tracker.listener = searched::add;
        tracker.inputCallback = typed::add;
        tracker.messageListener = others::add;
        // Stop and start run together under ServerManager.lock, and localIp is set to the loopback
        // address first, so the restarted server reports an address the test can reach.
        synchronized (ServerManager.lock) {
            ServerManager.stop();
            NetUtil.localIp = InetAddress.getLoopbackAddress().getHostAddress();
            ServerManager.start(ServerKind.AiBrowser, "TV");
        }
    }

    @After
    public void stopServer() throws Exception {
        for (Socket phone : phones) {
            phone.close();
        }
        synchronized (ServerManager.lock) {
            ServerManager.stop();
        }
        tracker.listener = null;
        tracker.inputCallback = null;
        tracker.messageListener = null;
    }

    private Socket phone() throws Exception {
        // Connects to the port the running server reports in its config, which can differ from the
        // one asked for; sockets are kept so teardown can close them.
        Socket phone = new Socket("localhost", ServerManager.config.port);
        phones.add(phone);
        return phone;
    }

    private static byte[] frame(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        // Builds one wire frame: for "ab" this gives 6 bytes, the int 2 in big-endian followed by
        // the two UTF-8 bytes.
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time; the final
        // assertion fails the test if the condition never became true.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aFrameInPartsAndTwoFramesInOneReadAreEachHandedOn() throws Exception {
        OutputStream out = phone().getOutputStream();
        byte[] search = frame("{\"type\":\"search\",\"keyWords\":\"news\"}");
        // Sends the first frame in three pieces, 2 bytes (half of the length prefix), then 10,
        // then the rest, with pauses in between, so the server has to reassemble both the prefix
        // and the body across reads.
        out.write(search, 0, 2);
        out.flush();
        Thread.sleep(100);
        out.write(search, 2, 10);
        out.flush();
        Thread.sleep(100);
        out.write(search, 12, search.length - 12);
        ByteBuffer two = ByteBuffer.allocate(200);
        // Two complete frames then go out in a single write, so one read can hold both and the
        // server must split them.
        two.put(frame("{\"type\":\"text\",\"text\":\"a\"}")).put(frame("{\"type\":\"key\",\"keyCode\":22}"));
        out.write(two.array(), 0, two.position());
        out.flush();

        // Waits for the key message, which was sent last, before checking the search and text
        // messages that came before it.
        waitFor(() -> others.size() == 1);
        assertEquals(List.of("news"), searched);
        assertEquals(List.of("a"), typed);
        assertEquals("Key(keyCode=22)", others.get(0).toString());
    }

    @Test
    public void badFramesAndBadJsonAreDroppedAndTheConnectionStays() throws Exception {
        OutputStream out = phone().getOutputStream();
        // A frame declaring 2001 bytes of zeros, which the server is expected to reject by its
        // size, followed by truncated JSON, an unknown type and a text message without its "text"
        // field.
        out.write(ByteBuffer.allocate(4 + 2001).putInt(2001).array());
        out.write(frame("{\"type\":\"search\""));
        out.write(frame("{\"type\":\"voice\",\"text\":\"x\"}"));
        out.write(frame("{\"type\":\"text\",\"txt\":\"x\"}"));
        out.write(frame("{\"type\":\"text\",\"text\":\"still here\"}"));
        out.flush();

        // Only the final valid text frame may reach the input callback, and the single connection
        // must still be open after all the bad frames.
        waitFor(() -> typed.size() == 1);
        assertEquals(List.of("still here"), typed);
        assertTrue(searched.isEmpty());
        assertEquals(1, ServerManager.channel.connections.size());
    }

    @Test
    public void phonesComingAndGoingAreSeenInTheState() throws Exception {
        // each change of the state, so that each step waits for its own event
        List<Boolean> states = new ArrayList<>();
        // observeForever delivers the current value and then every setValue, so the list starts
        // with false and grows by one entry per change, letting each step wait for its exact
        // history.
        Observer<Boolean> observer = states::add;
        tracker.connected.observeForever(observer);
        Socket first = phone();
        waitFor(() -> states.equals(List.of(false, true)));
        Socket second = phone();
        // A second phone sets connected to true again; the repeated value is still recorded, and
        // the connection count tells the two phones apart.
        waitFor(() -> states.equals(List.of(false, true, true)) && ServerManager.channel.connections.size() == 2);

        first.close();
        // Closing one of two phones reports false although the other is still connected; only the
        // connection count shows that one remains.
        waitFor(() -> states.equals(List.of(false, true, true, false)) && ServerManager.channel.connections.size() == 1);
        second.close();
        waitFor(() -> states.equals(List.of(false, true, true, false, false)) && ServerManager.channel.connections.isEmpty());

        // a phone again, which then says it goes while its socket stays
        OutputStream third = phone().getOutputStream();
        waitFor(() -> states.size() == 6 && states.get(5));
        // A "disconnect" frame makes the tracker report disconnected while the server keeps the
        // socket in its connection set.
        third.write(frame("disconnect"));
        waitFor(() -> states.size() == 7 && !states.get(6) && ServerManager.channel.connections.size() == 1);
        // The observer is removed because the tracker singleton outlives this test.
        tracker.connected.removeObserver(observer);
    }

    @Test
    public void callbacksPendingWhileNoPhoneWasThereAreSentOnConnect() throws Exception {
        // Tracking while no phone is connected leaves the request pending instead of sending it.
        AnalyticsTracker.track("forward", true);
        assertTrue(tracker.hasPendingRequest);

        DataInputStream in = new DataInputStream(phone().getInputStream());
        waitFor(() -> Boolean.TRUE.equals(tracker.connected.getValue()));
        String callback;
        // Reads whole frames until the one naming "forward", skipping any other callbacks sent
        // first on connect.
        do {
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            callback = new String(body, StandardCharsets.UTF_8);
        } while (!callback.contains("\"forward\""));
        assertEquals("{\"type\":\"supported\",\"name\":\"forward\",\"enable\":true}", callback);
        assertFalse(tracker.hasPendingRequest);
    }

    @Test
    public void aTakenPortMovesTheServerToTheNextOne() throws Exception {
        // Binding port 0 takes a free port, which the server is then told to start on; it must
        // fall back to another port and record it in both ServerManager.port and config.port.
        try (ServerSocket taken = new ServerSocket(0)) {
            synchronized (ServerManager.lock) {
                ServerManager.stop();
                ServerManager.port = taken.getLocalPort();
                ServerManager.start(ServerKind.AiBrowser, "TV");
            }
            assertNotEquals(taken.getLocalPort(), ServerManager.config.port);
            assertEquals(ServerManager.port, ServerManager.config.port);
            phone();
            waitFor(() -> Boolean.TRUE.equals(tracker.connected.getValue()));
        }
    }

    /**
     * Sends the discovery string as one UDP datagram to the given loopback port and parses the
     * single reply as JSON; the 5-second receive timeout makes a missing reply fail instead of
     * hang.
     */
    private static JSONObject discover(int port) throws Exception {
        try (DatagramSocket udp = new DatagramSocket()) {
            udp.setSoTimeout(5000);
            byte[] request = ApiServer.DISCOVER.getBytes(StandardCharsets.UTF_8);
            udp.send(new DatagramPacket(request, request.length, InetAddress.getLoopbackAddress(), port));
            DatagramPacket answer = new DatagramPacket(new byte[1024], 1024);
            udp.receive(answer);
            return new JSONObject(new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aPhoneFindsTheTvByADiscoveryDatagramAndConnectsWhereItSays() throws Exception {
        // Discovery is sent over UDP to the same port number the TCP server uses, and the reply
        // names the device, its IP and the TCP port to connect to.
        JSONObject tv = discover(ServerManager.config.port);
        assertEquals("TV", tv.getString("name"));
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), tv.getString("ip"));
        assertEquals(ServerManager.config.port, tv.getInt("port"));
        phones.add(new Socket(tv.getString("ip"), tv.getInt("port")));
        waitFor(() -> Boolean.TRUE.equals(tracker.connected.getValue()));
    }

    @Test
    public void aStoppedApiServerReleasesItsPortAndShowsTheWatchdogItIsDown() throws Exception {
        // After stopServer the UDP port must be free again, which binding a DatagramSocket to it
        // shows; the bind would throw if the port were still held.
        ApiServer stopped = ServerManager.server;
        stopped.stopServer();
        assertTrue(stopped.stopped);
        new DatagramSocket(ServerManager.config.port).close();
    }
}
