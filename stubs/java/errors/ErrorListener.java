// Stand-in for the tv-ads telemetry logger's schedule callback (kind 4): logs a failed send.
package errors;

import android.util.Log;

import com.google.android.datatransport.TransportScheduleCallback;

public final class ErrorListener implements TransportScheduleCallback {
    public ErrorListener(int kind) {
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            Log.w("TvAdsLogger", "Failed to send log event", error);
        }
    }
}
