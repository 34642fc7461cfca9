// Stand-in for Google's User Messaging Platform (not served): the consent status, kept in the app's shared preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final Context context;
    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    /** Works out whether consent is required: only for a test device placed in the EEA by the debug settings. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        ConsentDebugSettings debug = params.getConsentDebugSettings();
        boolean eea = debug != null && debug.isTestDevice(context)
                && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        int status = getConsentStatus();
        if (!eea) {
            setConsentStatus(ConsentStatus.NOT_REQUIRED);
        } else if (status != ConsentStatus.OBTAINED) {
            setConsentStatus(ConsentStatus.REQUIRED);
        }
        // The success listener runs on the calling thread before this method returns, and the
        // failure listener is never called, whereas the real platform answers asynchronously after
        // a network request that can fail.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public void reset() {
        preferences.edit().clear().apply();
    }
}
