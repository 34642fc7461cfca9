// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): an ad event (its type).
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;

public final class AdEventImpl {
    public final AdEventType type;

    public AdEventImpl(AdEventType type) {
        this.type = type;
    }
}
