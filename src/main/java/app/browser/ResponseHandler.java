/*
 * Serves as the network callback for two JSON requests chosen by kind: kind 0 loads a Programs
 * list for a LoadingListener, and any other kind loads video ad data into a VideoAdStrategy. Both
 * success paths decode the bytes as UTF-8, hand the parsed results on, and store the raw array
 * plus a request time in PreferenceStore under names built from key. Failures are logged and
 * either clear the strategy's pending flag or give the listener null.
 */
package app.browser;

import functions.LoadingListener;

import intrinsics.Intrinsics;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;

import app.net.Callback;

import prefs.PreferenceStore;

import text.Charsets;

import ads.video2.VideoAdStrategy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements Callback {
    public final Object target;
    public final int kind;
    /**
     * Names the PreferenceStore entries and, for ads, the adCache entry, so requests with
     * different keys keep separate data.
     */
    public final String key;

    public ResponseHandler(final int kind, final Object target, final String key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public void onFailure(final String s) {
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter("error", (Object)s);
                Log.d("VideoAdStrategy", "response fail " + s);
                ((VideoAdStrategy)this.target).requestPending = false;
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter("error", (Object)s);
                Log.d("DataManager", "fail " + s);
                ((LoadingListener)this.target).invoke(null);
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // Both kinds route success to handleResponse, which branches on kind again.
        switch (this.kind) {
            default: {
                this.handleResponse((byte[])o);
                return;
            }
            case 0: {
                this.handleResponse((byte[])o);
                return;
            }
        }
    }

    public final void handleResponse(final byte[] array) {
        switch (this.kind) {
            default: {
                // The request is over whatever the answer holds. Only JSONException is caught in
                // this branch; other exceptions propagate to the caller.
                ((VideoAdStrategy)this.target).requestPending = false;
                try {
                    final JSONObject jsonObject = new JSONObject(new String(array, (Charset)Charsets.UTF_8));
                    final String string = jsonObject.getString("code");
                    final JSONArray optJSONArray = jsonObject.optJSONArray("data");
                    // Ads are stored only when code is the string "200" and data is an array; any
                    // other answer leaves adCache and the stored preferences unchanged.
                    if (Intrinsics.areEqual((Object)"200", (Object)string) && optJSONArray != null) {
                        ((VideoAdStrategy)this.target).adCache.put(this.key, VideoAdStrategy.parseAds(this.key, optJSONArray));
                        Log.d("VideoAdStrategy", "response " + ((VideoAdStrategy)this.target).adCache);
                        // The timestamp and the array are written under the same key suffix, so
                        // each stored array has a matching request time.
                        PreferenceStore.getInstance().put("sp_request_timestamp_" + this.key, System.currentTimeMillis());
                        PreferenceStore.getInstance().put("sp_request_data_" + this.key, optJSONArray.toString());
                    }
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 0: {
                final LoadingListener loadingListener = (LoadingListener)this.target;
                Log.d("DataManager", new String(array, (Charset)Charsets.UTF_8));
                try {
                    // Expects {"Programs":[...]}; a missing or non-array value throws and is
                    // reported through onFailure.
                    final JSONArray jsonArray = new JSONObject(new String(array, (Charset)Charsets.UTF_8)).getJSONArray("Programs");
                    final LinkedHashMap pageCountCache = DataManagerKt.pageCountCache;
                    Intrinsics.checkNotNull((Object)jsonArray);
                    // The listener gets the parsed entries first; the request time and raw array
                    // are saved afterwards, the array under key itself.
                    loadingListener.invoke(DataManagerKt.parseEpgEntries(jsonArray));
                    PreferenceStore.getInstance().put("browser_request_time_key_" + this.key, System.currentTimeMillis());
                    PreferenceStore.getInstance().put(this.key, jsonArray.toString());
                }
                catch (Throwable t) {
                    final String message = t.getMessage();
                    Intrinsics.checkNotNull((Object)message);
                    this.onFailure(message);
                    t.printStackTrace();
                }
                return;
            }
        }
    }
}
