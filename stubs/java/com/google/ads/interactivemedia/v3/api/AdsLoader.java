// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the loader's listener of loaded ads managers (com.google.ads.interactivemedia.v3.impl.AdsLoaderImpl is the loader).
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {
    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
