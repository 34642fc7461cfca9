// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the ads manager's base (destroy).
package com.google.ads.interactivemedia.v3.impl;

public abstract class BaseManagerImpl {
    public abstract void destroy();
}
