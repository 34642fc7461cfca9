// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the request's extra parameters under its name in the SDK (f = none).
package com.google.ads.interactivemedia.v3.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzqf {
    private zzqf() {
    }

    public static Map<String, String> f() {
        return new LinkedHashMap<>();
    }
}
