package app.startup

import android.os.MessageQueue
import android.util.Log
import com.google.android.gms.internal.ads.Yw
import com.torvovel.tv.aibrowser.ui.MainActivity
import compat.CompatHelper
import config.AppConfig
import consent.ConsentParams
import debug.DebugSettings
import fragment.ConsentResultListener
import listeners.ErrorListener
import prefs.PreferenceStore
import tasks.ConsentRequestTask
import v4.ConsentInformation
import v4.ConsentInformationFactory
import v4.ConsentInformationProvider
import v4.DeviceIdUtil

class GdprIdleHandler(
    val activity: MainActivity
) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean{
        Log.d("MainActivity", "IdleHandler run~")

        if( !CompatHelper.canRequestAds() ){
            val callback = GdprCallback(activity,3)
            Log.d("GdprHelper", "reqGdpr")
            // Debug settings are only attached while the config flag is not active
            val params: ConsentParams
            if (AppConfig.getInstance().state.isActive()) {
                params = ConsentParams()
                params.underAgeOfConsent = false
                params.appId = null
                params.debugSettings = null
            } else {
                val savedDeviceId = PreferenceStore.getInstance().getValue("gdpr_device_id", "") as String
                val testDeviceIds = ArrayList<String>()
                val applicationContext = activity.applicationContext
                testDeviceIds.add(savedDeviceId)
                val isTestDevice = Yw.J0() || testDeviceIds.contains(DeviceIdUtil.getDeviceId(applicationContext))
                val debugSettings = DebugSettings(0)
                debugSettings.forceTesting = isTestDevice
                debugSettings.debugGeography = 1
                params = ConsentParams()
                params.underAgeOfConsent = false
                params.appId = null
                params.debugSettings = debugSettings
            }
            CompatHelper.consentInfo =
                (ConsentInformationProvider.get(activity).factory as ConsentInformationFactory).create() as ConsentInformation
            val info = CompatHelper.getConsentInformation()
            val listener = ConsentResultListener(activity, 21, callback)
            val errorListener = ErrorListener(12)
            synchronized(info.lock) {
                info.updateRequested = true
            }
            val client = info.client
            client.executor.execute(ConsentRequestTask(client, activity, params, listener, errorListener, 3))
            if( CompatHelper.getConsentInformation().canRequest() ){
                callback.onConsentDone();
            }
        }
        return false
    }
}
