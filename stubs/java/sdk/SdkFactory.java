// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): its factory (ImaSdkFactory) as the code names it.
package sdk;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.C_2;
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.K_2;

public final class SdkFactory {
    private static final SdkFactory instance = new SdkFactory();

    public static SdkFactory getInstance() {
        return instance;
    }

    public K_2 createAdsLoader(Context context, ImaSdkSettingsImpl settings, C_2 container) {
        return new K_2(context, container);
    }
}
