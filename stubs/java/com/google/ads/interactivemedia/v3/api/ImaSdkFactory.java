// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): its factory.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.AdDisplayContainerImpl;
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.AdsLoaderImpl;

public final class ImaSdkFactory {
    private static final ImaSdkFactory instance = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return instance;
    }

    public AdsLoaderImpl createAdsLoader(Context context, ImaSdkSettingsImpl settings, AdDisplayContainerImpl container) {
        // Settings are ignored here, whereas the IMA SDK's loader applies them.
        return new AdsLoaderImpl(context, container);
    }
}
