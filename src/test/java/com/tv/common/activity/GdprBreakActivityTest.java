/*
 * Checks that a refused consent form in the EEA sends MainActivity to GdprBreakActivity and blocks
 * ad requests, and what each control on that screen does. The device id is seeded, and the consent
 * flag and cached consent state are reset before the app starts. The @After method restores the
 * static flag. Accept opens the cast app's fragment 3 and settings opens fragment 5, neither of
 * them finishing the screen; the close control finishes it.
 */
package com.tv.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.ump.UserMessagingPlatform;
import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;

import compat.CompatHelper;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class GdprBreakActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void consentGivenAgain() {
        // formGivesConsent is static, so leaving it false would carry the refusal into later
        // tests.
        UserMessagingPlatform.formGivesConsent = true;
    }

    private static void assertOpensCastPage(Intent intent, int fragment) {
        assertEquals("com.tv.casttv.ui.activity.MainActivity", intent.getComponent().getClassName());
        assertEquals(fragment, intent.getIntExtra("to_params_frag", 0));
    }

    @Test
    public void consentRequiredAndRefusedOpensTheGdprScreenWhoseAcceptSettingsAndSkipAct() throws Exception {
        // this device is the saved test device, so the consent debug settings place it in the EEA
        String id = String.valueOf(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        // %032X restores the leading zeros that BigInteger drops, so the digest is always 32
        // uppercase hex digits. String.valueOf turns a missing id into the text "null" rather than
        // failing.
        PreferenceStore.getInstance().put("gdpr_device_id", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(id.getBytes()))));
        UserMessagingPlatform.formGivesConsent = false;
        // Dropping the cached consent information and resetting it makes the consent check start
        // over instead of reusing state from an earlier test.
        CompatHelper.consentInformation = null;
        UserMessagingPlatform.getConsentInformation(app).reset();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GdprBreakActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(CompatHelper.canRequestAds());

        GdprBreakActivity gdpr = Robolectric.buildActivity(GdprBreakActivity.class, started).setup().get();
        gdpr.findViewById(R.id.action_button).performClick();
        assertOpensCastPage(shadowOf(gdpr).getNextStartedActivity(), 3);
        gdpr.findViewById(R.id.settings_text).performClick();
        assertOpensCastPage(shadowOf(gdpr).getNextStartedActivity(), 5);
        assertFalse(gdpr.isFinishing());
        gdpr.findViewById(R.id.top_close).performClick();
        assertTrue(gdpr.isFinishing());
    }
}
