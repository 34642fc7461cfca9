// Stand-in for Google's User Messaging Platform (not served): the consent form's dismissal callback.
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
