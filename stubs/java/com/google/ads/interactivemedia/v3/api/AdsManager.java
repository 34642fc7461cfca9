// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads of one request.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void init();

    void start();

    void destroy();
}
