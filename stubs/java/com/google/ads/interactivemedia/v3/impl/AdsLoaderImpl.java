// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads loader (its error listeners, its AdsLoadedListeners, requestAds). A request with an ad tag gets an ads manager (AdsManagerImpl) with one short ad; one without gets an ad error; both on the main thread.
package com.google.ads.interactivemedia.v3.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

import java.util.ArrayList;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener;

public final class AdsLoaderImpl {
    public final Listeners errorListeners = new Listeners();
    public final ArrayList adsLoadedListeners = new ArrayList();
    public final Context context;
    public final AdDisplayContainerImpl container;

    public static final class Listeners {
        public final ArrayList list = new ArrayList();
    }

    public AdsLoaderImpl(Context context, AdDisplayContainerImpl container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Unlike the IMA SDK, which fetches and parses the ad tag, this never contacts the tag's URL:
     * any non-empty tag gets a manager with the same one ad.
     */
    public void requestAds(AdsRequestImpl request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.adTagUrl == null || request.adTagUrl.isEmpty()) {
                for (Object listener : errorListeners.list) {
                    ((AdErrorListener) listener).onAdError(new AdErrorEventImpl(new AdError("Ad tag url is empty.")));
                }
                return;
            }
            AdsManagerImpl manager = new AdsManagerImpl(container, request);
            for (Object listener : adsLoadedListeners) {
                ((AdsLoader.AdsLoadedListener) listener).onAdsManagerLoaded(() -> manager);
            }
        });
    }
}
