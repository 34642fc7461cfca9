/*
 * Runs the consent check once, when MainActivity's message queue goes idle. If ads may not yet be
 * requested, it builds consent request parameters, refreshes the consent status through the User
 * Messaging Platform and shows the form when one is required, with GdprCallback handling
 * completion. CompatHelper holds the consent information shared by the check and the request.
 */
package app.startup

import android.os.MessageQueue
import android.util.Log
import appconfig.AppConfig
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.torvovel.tv.aibrowser.ui.MainActivity
import compat.CompatHelper
import prefs.PreferenceStore

class GdprIdleHandler(
    val activity: MainActivity
) : MessageQueue.IdleHandler {

    /**
     * Returning false removes this handler after its first run, so the check happens once per
     * registration.
     */
    override fun queueIdle(): Boolean{
        Log.d("MainActivity", "IdleHandler run~")

        if( !CompatHelper.canRequestAds() ){
            val callback = GdprCallback(activity,3)
            Log.d("GdprHelper", "reqGdpr")
            // Debug settings are only attached while the config flag is not active
            val params: ConsentRequestParameters
            if (AppConfig.getInstance().settings.isActive()) {
                params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
            } else {
                val savedDeviceId = PreferenceStore.getInstance().getValue("gdpr_device_id", "") as String
                val applicationContext = activity.applicationContext
                // The saved id marks this device a test device, placed in the EEA
                val debugSettings = ConsentDebugSettings.Builder(applicationContext)
                    .addTestDeviceHashedId(savedDeviceId)
                    .setDebugGeography(1)
                    .build()
                params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .setConsentDebugSettings(debugSettings)
                    .build()
            }
            // Stored on CompatHelper before use, so the getter and later checks share this
            // instance.
            CompatHelper.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            val info = CompatHelper.getConsentInformation()
            // Once the status is known, the form is shown if consent is required
            info.requestConsentInfoUpdate(activity, params,
                { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback) },
                { error -> Log.w("GdprHelper", "consent info update failed: " + error.message) })
            // The update above is asynchronous, so this check sees the status already stored from
            // an earlier session; if that status allows ads, completion is reported at once
            // without waiting for the form.
            if( CompatHelper.getConsentInformation().canRequestAds() ){
                callback.onConsentDone();
            }
        }
        return false
    }
}
