// Stand-in for Google's User Messaging Platform (not served): consent is not required unless the debug settings mark this device a test device in the EEA.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;
    /** The form's answer: consent given, unless a test has it refused. */
    public static boolean formGivesConsent = true;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(context.getApplicationContext());
        }
        return consentInformation;
    }

    /** Shows the consent form when consent is required; the stand-in's form is answered at once: consent given unless formGivesConsent is off. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED && formGivesConsent) {
            info.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        }
        // The listener gets a null error before this method returns, and no form is ever shown on
        // screen.
        listener.onConsentFormDismissed(null);
    }
}
