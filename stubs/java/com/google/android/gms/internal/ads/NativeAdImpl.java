// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its native ad (its icon): one plain test ad, its images solid colours.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImpl extends NativeAd {
    public final NativeAdImageImpl icon = new NativeAdImageImpl(new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4)));
    private final MediaContent media = new MediaContent() {
        @Override
        public float getAspectRatio() {
            return 16f / 9f;
        }

        @Override
        public Drawable getMainImage() {
            return new ColorDrawable(Color.rgb(0x34, 0xA8, 0x53));
        }
    };

    public NativeAdImpl(Context context) {
    }

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public String getBody() {
        return "A plain test ad.";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    @Override
    public Double getStarRating() {
        return 4.5;
    }

    @Override
    public String getPrice() {
        return "Free";
    }

    @Override
    public String getStore() {
        return "Store";
    }

    @Override
    public MediaContent getMediaContent() {
        return media;
    }

    @Override
    public void destroy() {
        // Only logs; nothing is released, and the ad's getters still work afterwards.
        Log.d("Ads", "native ad destroyed");
    }
}
