// Stand-in for androidx.core CallbackWithHandler's typeface-retrieved lambda.
package results;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class ResultPost implements Runnable {
    private final FontsContractCompat.FontRequestCallback callback;
    private final Object typeface;

    public ResultPost(Object owner, FontsContractCompat.FontRequestCallback callback, Object typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved((Typeface) typeface);
    }
}
