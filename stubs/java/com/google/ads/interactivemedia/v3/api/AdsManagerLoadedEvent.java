// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads manager a request loaded.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
