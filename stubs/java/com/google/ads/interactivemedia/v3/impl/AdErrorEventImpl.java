// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): its ad error event (adError = the AdError).
package com.google.ads.interactivemedia.v3.impl;

public final class AdErrorEventImpl {
    public final Object adError;

    public AdErrorEventImpl(Object error) {
        this.adError = error;
    }
}
