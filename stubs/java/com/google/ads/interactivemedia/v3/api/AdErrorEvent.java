// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the listener of ad error events.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.impl.AdErrorEventImpl;

public interface AdErrorEvent {
    interface AdErrorListener {
        void onAdError(AdErrorEventImpl event);
    }
}
