/*
 * Looks up the device's advertising ID through Google Play services and stores it on a
 * VideoPlayActivity. g creates a fresh instance for the given completion via i and runs its body m
 * with Unit. m rethrows a failed incoming result, queries the ID with the application context,
 * then writes the ID, or null on any exception, into the activity's advertisingId field and logs
 * it.
 */
package app.tv;


import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import kotlin.Unit;

import coroutines.context.e_2;

import z7.i_2;

public final class AdvertisingIdFetcher extends i_2 {
    public final VideoPlayActivity activity;

    public AdvertisingIdFetcher(VideoPlayActivity activity, e_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object g(Object p0, Object p1) {
        AdvertisingIdFetcher fetcher = (AdvertisingIdFetcher) i((CoroutineScope) p0, (e_2) p1);
        Unit unit = Unit.INSTANCE;
        fetcher.m(unit);
        return unit;
    }

    @Override
    public final e_2 i(Object p0, e_2 completion) {
        return new AdvertisingIdFetcher(activity, completion);
    }

    @Override
    public final Object m(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        VideoPlayActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        String advertisingId;
        try {
            // The lookup blocks, and it throws when Play services is unavailable or the call runs
            // on the main thread; each such case ends in the catch.
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        }catch (Exception e){
            Log.e("AdvertisingId", "获取广告 ID 失败", e);
            advertisingId = null;
        }
        activity.advertisingId = advertisingId;
        Log.d("AdvertisingId", "广告 ID: " + activity.advertisingId);
        return Unit.INSTANCE;
    }
}
