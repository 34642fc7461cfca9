// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads manager as part of the code names it (a = destroy).
package com.google.ads.interactivemedia.v3.impl;

public abstract class L_2 {
    public abstract void a();
}
