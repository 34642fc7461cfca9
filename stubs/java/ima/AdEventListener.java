// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): AdEvent.AdEventListener as the code names it.
package ima;

import com.google.ads.interactivemedia.v3.impl.AdEventImpl;

public interface AdEventListener {
    void onAdEvent(AdEventImpl event);
}
