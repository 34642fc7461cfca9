// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): AdMediaInfo as the ad player's listeners name it.
package admedia;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

public class AdSession extends AdMediaInfo {
    public AdSession(String url) {
        super(url);
    }
}
