/*
 * Checks that Android10Platform sets ALPN on a plain JDK TLS socket: protocols go on under their
 * wire names, HTTP/1.0 is left out, and an unconnected socket reports no selected protocol. The
 * socket comes from the SunJSSE provider after Conscrypt and BouncyCastle are removed from the
 * security provider list. The finally block reinserts the saved providers at positions 1 to n, so
 * later tests in the same JVM get the original order back.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.security.Provider;
import java.security.Security;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import org.junit.Test;

public class Android10PlatformTest {
    @Test
    public void advertisesProtocolsByNameWithoutHttp10() throws Exception {
        // Robolectric tests of the same JVM put Conscrypt and BouncyCastle first and may fix the default context:
        // the JDK's own TLS, without them.
        Provider[] providers = Security.getProviders();
        Security.removeProvider("Conscrypt");
        Security.removeProvider("BC");
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
            Android10Platform platform = new Android10Platform();
            platform.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1));
            assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
            // Nothing negotiated yet on an unconnected socket.
            assertNull(platform.getSelectedProtocol(socket));
            socket.close();
        } finally {
            for (int i = 0; i < providers.length; i++) {
                Security.insertProviderAt(providers[i], i + 1);
            }
        }
    }
}
