// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): an ad event's listener and the types of ad event, in the SDK's order (the code reads ordinals 0, 15 and 20).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.impl.AdEventImpl;

public interface AdEvent {
    interface AdEventListener {
        void onAdEvent(AdEventImpl event);
    }

    enum AdEventType {
        ALL_ADS_COMPLETED, AD_BREAK_FETCH_ERROR, CLICKED, COMPLETED, CUEPOINTS_CHANGED, CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED, FIRST_QUARTILE, LOG, AD_BREAK_READY, MIDPOINT, PAUSED, RESUMED, SKIPPABLE_STATE_CHANGED,
        SKIPPED, STARTED, TAPPED, ICON_TAPPED, ICON_FALLBACK_IMAGE_CLOSED, THIRD_QUARTILE, LOADED, AD_PROGRESS,
        AD_BUFFERING, AD_BREAK_STARTED, AD_BREAK_ENDED, AD_PERIOD_STARTED, AD_PERIOD_ENDED
    }
}
