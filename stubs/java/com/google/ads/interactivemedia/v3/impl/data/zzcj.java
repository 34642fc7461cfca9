// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the data of a progress message under its name in the SDK (a = from a progress).
package com.google.ads.interactivemedia.v3.impl.data;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzcj {
    private zzcj() {
    }

    public static Map<String, Object> a(VideoProgressUpdate progress) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentTime", progress.getCurrentTimeMs() / 1000.0);
        data.put("duration", progress.getDurationMs() / 1000.0);
        return data;
    }
}
