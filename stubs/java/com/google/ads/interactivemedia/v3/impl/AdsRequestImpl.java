// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads request (ad tag URL, content progress provider, autoplay, mute and continuous-play states, extra parameters).
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public final class AdsRequestImpl {
    public String adTagUrl;
    public ContentProgressProvider contentProgressProvider;
    public AdsRequestImpl$AutoPlayState autoPlayState;
    public AdsRequestImpl$MutePlayState mutePlayState;
    public AdsRequestImpl$ContinuousPlayState continuousPlayState;
    public Object extraParameters;
}
