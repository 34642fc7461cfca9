/*
 * Sends intents straight to an AudioPlugReceiver and checks the static Yw.g after each one.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.internal.ads.Yw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioPlugReceiverTest {
    /**
     * The receiver is called directly with the application context, so no broadcast is registered
     * or sent.
     */
    private static void receive(String action, int state) {
        Intent intent = new Intent(action).putExtra("android.media.extra.AUDIO_PLUG_STATE", state);
        new AudioPlugReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void theHdmiAudioPlugStateIsKeptAndOtherIntentsChangeNothing() {
        // Yw.g is static and carries over between calls, so each assertion depends on the calls
        // before it.
        receive("android.media.action.HDMI_AUDIO_PLUG", 1);
        assertEquals(2, Yw.g);
        receive("android.media.action.HDMI_AUDIO_PLUG", 0);
        assertEquals(1, Yw.g);
        // A state of -1 leaves the value set by the previous call.
        receive("android.media.action.HDMI_AUDIO_PLUG", -1);
        assertEquals(1, Yw.g);
        // An action other than HDMI_AUDIO_PLUG changes nothing, even with a state extra.
        receive("android.intent.action.SCREEN_ON", 1);
        assertEquals(1, Yw.g);
    }
}
