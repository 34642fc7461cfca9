// Stand-in for androidx.core CallbackWithHandler's typeface-request-failed lambda.
package tasks;

import androidx.core.provider.FontsContractCompat;

public final class ResultTask implements Runnable {
    private final FontsContractCompat.FontRequestCallback callback;
    private final int reason;

    public ResultTask(Object owner, FontsContractCompat.FontRequestCallback callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
