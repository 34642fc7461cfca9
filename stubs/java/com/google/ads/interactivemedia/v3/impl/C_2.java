// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ad display container under the name the R8 build gave it: the view the ad shows in and the app's VideoAdPlayer.
package com.google.ads.interactivemedia.v3.impl;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class C_2 {
    public final ViewGroup container;
    public final VideoAdPlayer player;

    public C_2(ViewGroup container, VideoAdPlayer player) {
        this.container = container;
        this.player = player;
    }
}
