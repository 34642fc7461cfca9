/*
 * Configures ALPN on TLS sockets for OkHttp through the standard SSLParameters and SSLSocket
 * application-protocol calls. It offers every requested protocol except HTTP/1.0 and reads back
 * the negotiated one, treating an empty or unsupported answer as none. A static flag records at
 * class load whether the runtime has getApplicationProtocol.
 */
package app.tls;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class Android10Platform extends Platform {
    public static final boolean hasApplicationProtocols;

    @Override
    public void configureTlsExtensions(final SSLSocket sslSocket, final String s, final List list) {
        Intrinsics.checkNotNullParameter((Object)list, "protocols");
        final SSLParameters sslParameters = sslSocket.getSSLParameters();
        final Iterable<Object> iterable = list;
        final ArrayList<Object> list2 = new ArrayList<Object>();
        for (final Object next : iterable) {
            // Protocol.toString gives the protocol's wire name, so a request for [HTTP_1_0,
            // HTTP_1_1, HTTP_2] offers ["http/1.1", "h2"] in that order.
            if ((Protocol)next != Protocol.HTTP_1_0) {
                list2.add(next);
            }
        }
        final ArrayList<String> collection = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault((Iterable)list2, 10));
        final Iterator<Object> iterator2 = list2.iterator();
        while (iterator2.hasNext()) {
            collection.add(((Protocol)iterator2.next()).toString());
        }
        sslParameters.setApplicationProtocols(collection.toArray(new String[0]));
        // The changed parameters take effect only once they are written back to the socket.
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(final SSLSocket sslSocket) {
        String applicationProtocol = null;
        try {
            String applicationProtocol2 = sslSocket.getApplicationProtocol();
            // Null means nothing has been negotiated yet and empty means no protocol was agreed;
            // both are returned as null.
            if (applicationProtocol2 != null && !Intrinsics.areEqual((Object)applicationProtocol2, (Object)"")) {
                applicationProtocol = applicationProtocol2;
            }
        }
        catch (UnsupportedOperationException ex) {}
        return applicationProtocol;
    }

    static {
        final String property = System.getProperty("java.specification.version");
        // For example "11" parses to 11 and sets the flag. A non-integer value such as "1.8" gives
        // null and falls back to probing for the method by reflection.
        final Integer version = (property == null) ? null : StringsKt.toIntOrNull(property);
        boolean supported;
        if (version != null) {
            supported = (version >= 9);
        }
        else {
            supported = true;
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", (Class[])new Class[0]);
            }
            catch (NoSuchMethodException ex) {
                supported = false;
            }
        }
        hasApplicationProtocols = supported;
    }
}
