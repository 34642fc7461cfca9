/*
 * Handles the byte response of a paged data request. It parses the JSON body, passes the total
 * count, page number and parsed items to a three-argument callback, and then caches the page and
 * the total. Failures end in the callback with 0, 0 and null. The captured category, country and
 * timestamp only shape the cache key and the page-count entry.
 */
package app.browser;

import kotlin.jvm.functions.Function3;

import intrinsics.Intrinsics;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;

import app.net.Callback;

import text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataResponseHandler implements Callback {
    public final Function3 $callback;
    public final long $timestamp;
    public final int $categoryId;
    public final int $countryId;

    public DataResponseHandler(final int $categoryId, final int $countryId, final long $timestamp, final Function3 $callback) {
        this.$callback = $callback;
        this.$timestamp = $timestamp;
        this.$categoryId = $categoryId;
        this.$countryId = $countryId;
    }

    @Override
    public void onFailure(final String s) {
        Intrinsics.checkNotNullParameter("error", (Object)s);
        Log.d("DataManager", "fail " + s);
        // Zero count, zero page and a null list are how failure reaches the callback.
        this.$callback.invoke(0, 0, null);
    }

    @Override
    public void onSuccess(final Object o) {
        final byte[] array = (byte[])o;
        final Function3 $callback = this.$callback;
        final long $timestamp = this.$timestamp;
        final int $categoryId = this.$categoryId;
        final int $countryId = this.$countryId;
        final Charset utf8 = Charsets.UTF_8;
        Log.d("DataManager", new String(array, utf8));
        try {
            final JSONObject jsonObject = new JSONObject(new String(array, utf8));
            final JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Expects a body such as {"data":[...],"count":42,"page":3}; a missing key throws
            // JSONException and lands in the catch below.
            final int total = jsonObject.getInt("count");
            final int pageNo = jsonObject.getInt("page");
            final LinkedHashMap pageCountCache = DataManagerKt.pageCountCache;
            Intrinsics.checkNotNull((Object)jsonArray);
            // The callback runs before caching, so if it throws, neither cache write happens and
            // the catch reports through onFailure.
            $callback.invoke(total, pageNo, DataManagerKt.parseBrowserItems(jsonArray, 0L));
            DataManagerKt.cacheBrowserData(DataManagerKt.buildCacheKey($timestamp, pageNo, $categoryId, $countryId), jsonArray, total);
            // Page counts are keyed by timestamp alone, so a later response with the same
            // timestamp overwrites the stored total.
            DataManagerKt.pageCountCache.put($timestamp, total);
        }
        catch (Throwable t) {
            final String message = t.getMessage();
            Intrinsics.checkNotNull((Object)message);
            this.onFailure(message);
            t.printStackTrace();
        }
    }
}
