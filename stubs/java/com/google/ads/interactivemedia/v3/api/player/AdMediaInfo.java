// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the media of one ad.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
