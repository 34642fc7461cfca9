/*
 * Requests one native ad per loadNativeAd call through the Google Mobile Ads AdLoader. The frame
 * and the display callback are kept in fields before the request, and the renderer is given this
 * loader, so both are in place when the ad arrives. Load errors go to a separate listener. Each
 * call builds a new loader and overwrites the kept frame and callback.
 */
package admob.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import adsdk.NativeAdLoader;

import functions.Supplier;

/**
 * Loads one AdMob native ad for a unit and shows it in a frame: NativeAdRenderer renders the ad
 * into the loader's layout variant, replaces the frame's children with it and then runs
 * onAdDisplay; a failed load is only logged (NativeAdErrorLogger).
 */
public abstract class AdmobNativeAdLoader {
    public final Context context;
    public final String adUnitId;
    public final LayoutInflater layoutInflater;
    public NativeAdLoader adLoader;
    public NativeAd nativeAd;
    public ViewGroup adFrame;
    public Supplier onAdDisplay;

    public AdmobNativeAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public final void loadNativeAd(FrameLayout adFrame, Supplier onAdDisplay) {
        this.adFrame = adFrame;
        this.onAdDisplay = onAdDisplay;
        adLoader = (NativeAdLoader) new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAdRenderer(this))
                .withAdListener(new NativeAdErrorLogger())
                .build();
        // An empty request: no targeting or extras are added.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
