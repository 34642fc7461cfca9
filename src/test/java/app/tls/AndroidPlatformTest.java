/*
 * Checks AndroidPlatform on a socket made by a Conscrypt SSLContext: the ALPN list reaches
 * Conscrypt with HTTP/1.0 dropped from the requested protocols. Before any handshake no protocol
 * is selected, so getSelectedProtocol returns null.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import org.conscrypt.Conscrypt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformTest {
    // OkHttp's Android10Platform hands a socket to the first adapter that knows it: here Conscrypt's.
    @Test
    public void aConscryptSocketGetsItsProtocolsFromTheConscryptAdapter() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        AndroidPlatform platform = new AndroidPlatform();
        platform.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1));
        // The list is read back through Conscrypt's own API, which reports what was set on this
        // Conscrypt socket.
        assertArrayEquals(new String[]{"h2", "http/1.1"}, Conscrypt.getApplicationProtocols(socket));
        assertNull(platform.getSelectedProtocol(socket));
        socket.close();
    }
}
