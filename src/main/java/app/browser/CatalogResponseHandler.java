/*
 * A network callback that decodes a byte-array body as UTF-8, reads its JSON "data" array through
 * DataManagerKt.parseCategories and passes the result on. Every failure path ends in onFailure.
 */
package app.browser;

import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.net.Callback;
import kotlin.jvm.functions.Function1;

/**
 * Handles the columnBrowser answer: its "data" array parsed into the categories for the listener,
 * or null for the listener when the request or the parse fails.
 */
public final class CatalogResponseHandler implements Callback {
    public final Function1 listener;

    public CatalogResponseHandler(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object body) {
        Object categories;
        try {
            // Any exception here (a body that is not a byte array, bad JSON, no "data" array, a
            // parse error) goes to onFailure with its text, so the listener still gets exactly one
            // call, with null.
            categories = DataManagerKt.parseCategories(new JSONObject(new String((byte[]) body, StandardCharsets.UTF_8)).getJSONArray("data"));
        } catch (Exception e) {
            onFailure(String.valueOf(e));
            return;
        }
        // Invoked outside the try, so an exception from the listener propagates instead of causing
        // a second call with null.
        listener.invoke(categories);
    }

    @Override
    public void onFailure(String error) {
        Log.d("DataManager", "columnBrowser fail " + error);
        listener.invoke(null);
    }
}
