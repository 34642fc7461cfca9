// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the callback the ads manager gives the app's VideoAdPlayer (active, the media whose start was sent, the bridge, send).
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.data.zzcj;

import java.util.HashMap;

public final class VideoAdPlayerCallbackImpl implements VideoAdPlayer.VideoAdPlayerCallback {
    public boolean active;
    public final HashMap startedMedia = new HashMap();
    public final JavaScriptBridge bridge;

    public VideoAdPlayerCallbackImpl(JavaScriptBridge bridge) {
        this.bridge = bridge;
    }

    @SuppressWarnings("unchecked")
    public void send(JavaScriptMessage$MsgType type, AdMediaInfo media, Object data) {
        bridge.sender.send(new JavaScriptMessage(JavaScriptMessage$MsgChannel.videoDisplay1, type, media == null ? "*" : media.getUrl(), data));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdProgress(AdMediaInfo media, VideoProgressUpdate progress) {
        if (active && progress.getDurationMs() > 0) {
            if (startedMedia.get(media) == null && progress.getCurrentTimeMs() > 0) {
                send(JavaScriptMessage$MsgType.start, media, null);
                startedMedia.put(media, Boolean.TRUE);
            }
            send(JavaScriptMessage$MsgType.timeupdate, media, zzcj.a(progress));
        }
    }

    @Override
    public void onContentComplete() {
        bridge.sender.send(new JavaScriptMessage(JavaScriptMessage$MsgChannel.adsLoader, JavaScriptMessage$MsgType.contentComplete, "*", null));
    }

    @Override
    public void onEnded(AdMediaInfo media) {
        if (active) {
            send(JavaScriptMessage$MsgType.end, media, null);
            startedMedia.remove(media);
        }
    }

    @Override
    public void onError(AdMediaInfo media) {
        if (active) {
            send(JavaScriptMessage$MsgType.error, media, null);
            startedMedia.remove(media);
        }
    }

    @Override
    public void onLoaded(AdMediaInfo media) {
        send(JavaScriptMessage$MsgType.loaded, media, null);
    }

    @Override
    public void onPause(AdMediaInfo media) {
        send(JavaScriptMessage$MsgType.pause, media, null);
    }

    @Override
    public void onPlay(AdMediaInfo media) {
        send(JavaScriptMessage$MsgType.play, media, null);
    }

    @Override
    public void onResume(AdMediaInfo media) {
        send(JavaScriptMessage$MsgType.play, media, null);
    }
}
