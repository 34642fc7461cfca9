// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run): a payload the ads loader hands its loaded ads manager to; the IMA ad screen (app.ads.ui.PayloadHolder kind 0) starts it.
package app.payload;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.tv.common.activity.ImaAdActivity;

import app.ads.ui.PayloadHolder;

public interface PayloadSource extends AdsLoader.AdsLoadedListener {
    @Override
    default void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        PayloadHolder holder = (PayloadHolder) this;
        ((ImaAdActivity) holder.payload).onAdsManagerLoaded(event);
    }
}
