// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): AdMediaInfo as the ad player names it (the SDK's media are of this class).
package adplayer;

import admedia.AdSession;

public class AdMedia extends AdSession {
    public AdMedia(String url) {
        super(url);
    }
}
