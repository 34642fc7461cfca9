/*
 * Decides what follows the consent form: a form error is only logged, then the consent state
 * chooses between starting ads and opening the consent screen. The done flag makes onConsentDone
 * act once, however many times or from however many threads it is called.
 */
package app.startup

import ads.video2.AdManager
import android.content.Intent
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.torvovel.tv.aibrowser.ui.MainActivity
import compat.CompatHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The end of the consent request GdprIdleHandler makes: once ads may be requested, onConsentDone
 * runs (once); a dismissed form without consent opens the GDPR screen.
 */
class GdprCallback(
    val activity: MainActivity,
    val kind: Int
) : ConsentForm.OnConsentFormDismissedListener {

    /**
     * Set by the first onConsentDone; compareAndSet lets exactly one caller win when several race.
     */
    private val done = AtomicBoolean(false)

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            Log.w("GdprHelper", "consent form: " + error.message)
        }
        // The choice rests on canRequestAds, not on whether the form failed, so a form error with
        // consent already given still starts ads.
        if (CompatHelper.getConsentInformation().canRequestAds()) {
            onConsentDone()
        } else {
            // Started by class name in the activity's own package, with no extras; startActivity
            // throws ActivityNotFoundException if no such activity is declared.
            activity.startActivity(Intent().setClassName(activity, GDPR_ACTIVITY))
        }
    }

    fun onConsentDone() {
        if (done.compareAndSet(false, true)) {
            Log.d("GdprHelper", "consent done, ads may be requested")
            AdManager.init(activity)
        }
    }

    companion object {
        const val GDPR_ACTIVITY = "com.tv.common.activity.GdprBreakActivity"
    }
}
