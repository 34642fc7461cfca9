// Stand-in for Crashlytics' core under the name the R8 build gave it (c = the holder of its report controller).
package com.google.ads.interactivemedia.v3.impl;
public final class x_2 {
    public Object c;
}
