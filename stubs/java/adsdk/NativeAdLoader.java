// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): AdLoader as the code names it, with the delegate whose isLoading the code asks.
package adsdk;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

public final class NativeAdLoader extends AdLoader {
    public final Delegate delegate = this::isLoading;

    public interface Delegate {
        boolean isLoading() throws RemoteException;
    }

    public NativeAdLoader(Builder builder) {
        super(builder);
    }
}
