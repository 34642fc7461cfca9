// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): where an ad stands in its break.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getAdPosition();

    int getTotalAds();
}
