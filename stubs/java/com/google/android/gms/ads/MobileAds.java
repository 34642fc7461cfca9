// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the SDK's start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Only logs; the SDK starts its adapters here.
        Log.i("Ads", "Mobile Ads stand-in initialized");
    }
}
