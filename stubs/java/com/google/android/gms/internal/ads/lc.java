// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): a native ad's image under the name the R8 build gave it (b = the drawable).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class lc extends NativeAd.Image {
    public final Drawable b;

    public lc(Drawable drawable) {
        this.b = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
