package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import org.junit.Test;

public class Android10PlatformTest {
    @Test
    public void advertisesProtocolsByNameWithoutHttp10() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        Android10Platform platform = new Android10Platform();
        platform.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
        // Nothing negotiated yet on an unconnected socket.
        assertNull(platform.getSelectedProtocol(socket));
        socket.close();
    }
}
