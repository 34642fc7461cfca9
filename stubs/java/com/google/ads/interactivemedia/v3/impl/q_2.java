// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the sender of messages to the SDK's script side under the name the R8 build gave it (c = send); here the script side is the ads manager g_2.
package com.google.ads.interactivemedia.v3.impl;

public final class q_2 implements u_2 {
    public final g_2 manager;

    public q_2(g_2 manager) {
        this.manager = manager;
    }

    public void c(b_2 message) {
        manager.onMessage(message);
    }
}
