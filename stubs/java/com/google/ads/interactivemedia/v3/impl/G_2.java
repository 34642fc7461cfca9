// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the callback the ads manager gives the app's VideoAdPlayer, under the name the R8 build gave it (c = active, a = the media whose start was sent, b = the bridge, a(type, media, data) = send).
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.data.zzcj;

import java.util.HashMap;

public final class G_2 implements VideoAdPlayer.VideoAdPlayerCallback {
    public boolean c;
    public final HashMap a = new HashMap();
    public final w_2 b;

    public G_2(w_2 bridge) {
        this.b = bridge;
    }

    @SuppressWarnings("unchecked")
    public void a(JavaScriptMessage$MsgType type, AdMediaInfo media, Object data) {
        b.c.c(new b_2(JavaScriptMessage$MsgChannel.videoDisplay1, type, media == null ? "*" : media.getUrl(), data));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdProgress(AdMediaInfo media, VideoProgressUpdate progress) {
        if (c && progress.getDurationMs() > 0) {
            if (a.get(media) == null && progress.getCurrentTimeMs() > 0) {
                a(JavaScriptMessage$MsgType.start, media, null);
                a.put(media, Boolean.TRUE);
            }
            a(JavaScriptMessage$MsgType.timeupdate, media, zzcj.a(progress));
        }
    }

    @Override
    public void onContentComplete() {
        b.c.c(new b_2(JavaScriptMessage$MsgChannel.adsLoader, JavaScriptMessage$MsgType.contentComplete, "*", null));
    }

    @Override
    public void onEnded(AdMediaInfo media) {
        if (c) {
            a(JavaScriptMessage$MsgType.end, media, null);
            a.remove(media);
        }
    }

    @Override
    public void onError(AdMediaInfo media) {
        if (c) {
            a(JavaScriptMessage$MsgType.error, media, null);
            a.remove(media);
        }
    }

    @Override
    public void onLoaded(AdMediaInfo media) {
        a(JavaScriptMessage$MsgType.loaded, media, null);
    }

    @Override
    public void onPause(AdMediaInfo media) {
        a(JavaScriptMessage$MsgType.pause, media, null);
    }

    @Override
    public void onPlay(AdMediaInfo media) {
        a(JavaScriptMessage$MsgType.play, media, null);
    }

    @Override
    public void onResume(AdMediaInfo media) {
        a(JavaScriptMessage$MsgType.play, media, null);
    }
}
