// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the bridge to the SDK's script side under the name the R8 build gave it (c = its sender).
package com.google.ads.interactivemedia.v3.impl;

public final class w_2 {
    public final q_2 c;

    public w_2(q_2 sender) {
        this.c = sender;
    }
}
