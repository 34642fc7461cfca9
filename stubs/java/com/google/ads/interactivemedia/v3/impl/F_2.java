// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): an ad event under the name the R8 build gave it (a = its type).
package com.google.ads.interactivemedia.v3.impl;

import ima.AdEventType;

public final class F_2 {
    public final AdEventType a;

    public F_2(AdEventType type) {
        this.a = type;
    }
}
