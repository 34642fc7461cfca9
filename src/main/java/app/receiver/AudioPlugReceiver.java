package app.receiver;

import app.util.AdDebugUtil;
import app.ads.AdDebugState;
import app.ads.AdLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Mode 0 resets the ad debug logging state; mode 1 tracks HDMI audio plug state.
 */
public final class AudioPlugReceiver extends BroadcastReceiver {

    /**
     * Set once at construction and chosen between in onReceive; the no-argument constructor gives
     * 1 and the int constructor gives 0.
     */
    public final int mode;

    public AudioPlugReceiver() {
        mode = 1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(mode)
        {
            case 0:
                // Both flags are cleared while holding the shared lock, so code synchronizing on
                // it never sees one cleared without the other; the refresh call runs after the
                // lock is released.
                synchronized(AdDebugState.lock)
                {
                    AdDebugState.enabled = false;
                    AdDebugState.debugLogging = false;
                    AdLogger.log("Ad debug logging enablement is out of date.");
                }
                AdDebugUtil.refresh(context);
                return;
            default:
        if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
            // A missing extra yields -1, which matches neither branch, so the static field keeps
            // its previous value; state 0 stores 1 and state 1 stores 2.
            int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
            if (intExtra == 0) {
                com.google.android.gms.internal.ads.Yw.g = 1;
            } else if (intExtra == 1) {
                com.google.android.gms.internal.ads.Yw.g = 2;
            }
        }
        return;
        }
    }

    /**
     * The argument is never read; any int value selects mode 0.
     */
    public AudioPlugReceiver(int ignored) {
        mode = 0;
    }
}
