// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads manager (sendCommand = a command to the script side). It has one short ad: init loads its media into the app's VideoAdPlayer and reports LOADED, the start command plays it, and the player's messages (VideoAdPlayerCallbackImpl) come back as STARTED, AD_PROGRESS, PAUSED, COMPLETED and ALL_ADS_COMPLETED, or an ad error; events reach the listeners on the main thread.
package com.google.ads.interactivemedia.v3.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;

public final class AdsManagerImpl extends BaseManagerImpl implements AdsManager {
    /** The media of the one ad (the request's tag is not fetched). */
    public static final String AD_MEDIA_URL = "https://ima.stand-in.example/ad.mp4";
    /**
     * Every ad is position 1 of 1, whatever the tag; the SDK takes the pod from the ad response.
     */
    private static final AdPodInfo POD = new AdPodInfo() {
        @Override
        public int getAdPosition() {
            return 1;
        }

        @Override
        public int getTotalAds() {
            return 1;
        }
    };

    public final AdsRequestImpl request;
    public final VideoAdPlayer player;
    public final VideoAdPlayerCallbackImpl callback = new VideoAdPlayerCallbackImpl(new JavaScriptBridge(new JavaScriptSenderImpl(this)));
    /**
     * Always AD_MEDIA_URL; the SDK plays a media file chosen from the ad response.
     */
    public final AdMediaInfo media = new AdMediaInfo(AD_MEDIA_URL);
    private final List<AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public AdsManagerImpl(AdDisplayContainerImpl container, AdsRequestImpl request) {
        this.player = container.player;
        this.request = request;
    }

    public void addAdEventListener(AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void init() {
        player.addCallback(callback);
        callback.active = true;
        player.loadAd(media, POD);
        event(AdEventType.LOADED);
    }

    @Override
    public void start() {
        sendCommand(JavaScriptMessage$MsgType.start);
    }

    public void sendCommand(JavaScriptMessage$MsgType command) {
        if (command == JavaScriptMessage$MsgType.start) {
            player.playAd(media);
        } else if (command == JavaScriptMessage$MsgType.discardAdBreak) {
            player.stopAd(media);
            event(AdEventType.ALL_ADS_COMPLETED);
        }
    }

    @Override
    public void destroy() {
        callback.active = false;
        player.removeCallback(callback);
    }

    void onMessage(JavaScriptMessage message) {
        switch (message.type) {
            case start:
                started = true;
                event(AdEventType.STARTED);
                break;
            case timeupdate:
                event(AdEventType.AD_PROGRESS);
                break;
            case pause:
                event(AdEventType.PAUSED);
                break;
            case play:
                if (started) {
                    event(AdEventType.RESUMED);
                }
                break;
            case end:
                event(AdEventType.COMPLETED);
                event(AdEventType.ALL_ADS_COMPLETED);
                break;
            case error:
                main.post(() -> {
                    for (AdErrorListener listener : errorListeners) {
                        listener.onAdError(new AdErrorEventImpl(new AdError("The ad media could not be played.")));
                    }
                });
                break;
            default:
                break;
        }
    }

    private void event(AdEventType type) {
        main.post(() -> {
            for (AdEventListener listener : eventListeners) {
                listener.onAdEvent(new AdEventImpl(type));
            }
        });
    }
}
