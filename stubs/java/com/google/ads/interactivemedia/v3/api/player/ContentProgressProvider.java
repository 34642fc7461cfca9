// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): where the content is, for ad breaks inside it.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
