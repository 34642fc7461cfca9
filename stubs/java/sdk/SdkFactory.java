// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): its factory (ImaSdkFactory) as the code names it.
package sdk;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.AdDisplayContainerImpl;
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.AdsLoaderImpl;

public final class SdkFactory {
    private static final SdkFactory instance = new SdkFactory();

    public static SdkFactory getInstance() {
        return instance;
    }

    public AdsLoaderImpl createAdsLoader(Context context, ImaSdkSettingsImpl settings, AdDisplayContainerImpl container) {
        return new AdsLoaderImpl(context, container);
    }
}
