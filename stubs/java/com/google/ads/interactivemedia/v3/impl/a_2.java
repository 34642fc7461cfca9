// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads request under the name the R8 build gave it (a = ad tag URL, b = content progress provider, c/d/e = autoplay, mute and continuous-play states, f = extra parameters).
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public final class a_2 {
    public String a;
    public ContentProgressProvider b;
    public AdsRequestImpl$AutoPlayState c;
    public AdsRequestImpl$MutePlayState d;
    public AdsRequestImpl$ContinuousPlayState e;
    public Object f;
}
