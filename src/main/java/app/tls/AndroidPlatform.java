/*
 * Supplies OkHttp's Android platform behaviour. At construction it builds an ordered list of
 * supported socket adapters, and TLS extension setup and protocol lookup go to the first adapter
 * that matches a socket. Certificate chain cleaning uses X509TrustManagerExtensions when it
 * accepts the trust manager, and the base Platform version otherwise. Per-host cleartext
 * permission comes from the system NetworkSecurityPolicy, and static state records whether the VM
 * is Dalvik at API 29 or higher.
 */
package app.tls;

import kotlin.jvm.internal.Intrinsics;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import okhttp3.internal.tls.CertificateChainCleaner;

import platforms.PlatformVersion;

public final class AndroidPlatform extends Platform {
    public static final PlatformVersion Companion;
    public static final boolean isDalvikApi29;
    public final ArrayList providers;

    static {
        Companion = new PlatformVersion(2, 0);
        // True only when java.vm.name is exactly "Dalvik" and the SDK level is 29 or higher; it is
        // computed once at class load.
        isDalvikApi29 = (Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29);
    }

    public AndroidPlatform() {
        final SocketAdapter[] array = new SocketAdapter[4];
        // The Android 10 adapter is created only when supported, otherwise its slot stays null;
        // the other three are deferred adapters built from factories.
        array[0] = Android10SocketAdapter.Companion.isSupported() ? new Android10SocketAdapter() : null;
        array[1] = new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory());
        array[2] = new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory());
        array[3] = new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory());
        // Drop adapters that were not created, then keep only the supported ones.
        final ArrayList filterNotNull = new ArrayList();
        for (int i = 0; i < 4; i++) {
            final SocketAdapter socketAdapter = array[i];
            if (socketAdapter != null) {
                filterNotNull.add(socketAdapter);
            }
        }
        final ArrayList providers = new ArrayList();
        // providers keeps the array order, so the Android 10 adapter, when present, is tried
        // before the Play provider, Conscrypt and BouncyCastle adapters.
        for (final Object next : filterNotNull) {
            if (((SocketAdapter)next).isSupported()) {
                providers.add(next);
            }
        }
        this.providers = providers;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(final X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions instance;
        try {
            // The constructor throws IllegalArgumentException for a trust manager it cannot wrap;
            // that case falls through to the base implementation below.
            instance = new X509TrustManagerExtensions(x509TrustManager);
        }
        catch (IllegalArgumentException ex) {
            instance = null;
        }
        AndroidCertificateChainCleaner certificateChainCleaner;
        if (instance == null) {
            certificateChainCleaner = null;
        }
        else {
            certificateChainCleaner = new AndroidCertificateChainCleaner(x509TrustManager, instance);
        }
        CertificateChainCleaner buildCertificateChainCleaner;
        if ((buildCertificateChainCleaner = (CertificateChainCleaner)certificateChainCleaner) == null) {
            buildCertificateChainCleaner = super.buildCertificateChainCleaner(x509TrustManager);
        }
        return buildCertificateChainCleaner;
    }

    @Override
    public boolean isCleartextTrafficPermitted(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "hostname");
        // The answer follows the app's network security configuration for this host name.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(s);
    }

    @Override
    public void configureTlsExtensions(final SSLSocket sslSocket, final String s, final List list) {
        Intrinsics.checkNotNullParameter((Object)list, "protocols");
        SocketAdapter socketAdapter = null;
        // The first matching adapter wins. A socket that no adapter matches gets no TLS extensions
        // and raises no error.
        final Iterator iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            final SocketAdapter next = (SocketAdapter)iterator.next();
            if (next.matchesSocket(sslSocket)) {
                socketAdapter = next;
                break;
            }
        }
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, s, list);
        }
    }

    @Override
    public String getSelectedProtocol(final SSLSocket sslSocket) {
        final Iterator iterator = this.providers.iterator();
        SocketAdapter socketAdapter = null;
        while (iterator.hasNext()) {
            final SocketAdapter next = (SocketAdapter)iterator.next();
            if (next.matchesSocket(sslSocket)) {
                socketAdapter = next;
                break;
            }
        }
        String selectedProtocol;
        if (socketAdapter != null) {
            // Null is returned when no adapter matches; otherwise the result is whatever that
            // adapter reports.
            selectedProtocol = socketAdapter.getSelectedProtocol(sslSocket);
        }
        else {
            selectedProtocol = null;
        }
        return selectedProtocol;
    }
}
