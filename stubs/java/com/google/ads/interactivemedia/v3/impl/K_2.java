// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads loader under the name the R8 build gave it (e.I = the error listeners, f = the AdsLoadedListeners, a = request ads). A request with an ad tag gets an ads manager (g_2) with one short ad; one without gets an ad error; both on the main thread.
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.android.gms.internal.measurement.U1_2;

import java.util.ArrayList;

import ima.AdErrorInfo;
import ima.AdErrorListener;

public final class K_2 {
    public final Listeners e = new Listeners();
    public final ArrayList f = new ArrayList();
    public final Context context;
    public final C_2 container;

    public static final class Listeners {
        public final ArrayList I = new ArrayList();
    }

    public K_2(Context context, C_2 container) {
        this.context = context;
        this.container = container;
    }

    public void a(a_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.a == null || request.a.isEmpty()) {
                for (Object listener : e.I) {
                    ((AdErrorListener) listener).onAdError(new U1_2(new AdErrorInfo("Ad tag url is empty.")));
                }
                return;
            }
            g_2 manager = new g_2(container, request);
            for (Object listener : f) {
                ((AdsLoader.AdsLoadedListener) listener).onAdsManagerLoaded(() -> manager);
            }
        });
    }
}
