// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ad display container: the view the ad shows in and the app's VideoAdPlayer.
package com.google.ads.interactivemedia.v3.impl;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class AdDisplayContainerImpl {
    public final ViewGroup container;
    public final VideoAdPlayer player;

    public AdDisplayContainerImpl(ViewGroup container, VideoAdPlayer player) {
        this.container = container;
        this.player = player;
    }
}
