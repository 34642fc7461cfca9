/*
 * Picks behaviour by an integer kind. zza returns one of six values, start opens one of two
 * activities, and the two-argument constructor maps unlisted kinds to 10. getInstance lazily
 * creates one shared AppManager, and g only writes a debug log. fetchInstallationId reads the
 * installation token and id, replacing any failed read with an empty string.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.firebase.installations.FirebaseInstallationsApi
import com.torvovel.tv.aibrowser.ui.other.AboutUsActivity
import com.torvovel.tv.aibrowser.ui.other.MobileActivity
import app.main.AppManager
import kotlinx.coroutines.tasks.await

class AppServiceProvider(@JvmField var kind: Int) : E_2, p5.a_2 {
    /**
     * Kinds 0, 2 and 4 return a Long narrowed with toInt, which keeps only the low 32 bits; 1 and
     * 3 return Booleans. Every other kind takes the else branch, including every kind the
     * two-argument constructor yields.
     */
    override fun zza(): Any =
        when (kind) {
            0 -> {
                n3_2.I.get() as p3_2
                (p3_2.S.a() as Long).toInt()
            }
            1 -> {
                q4_2.I.get() as s4_2
                s4_2.c.a() as Boolean
            }
            2 -> {
                n3_2.I.get() as p3_2
                (p3_2.M.a() as Long).toInt()
            }
            3 -> {
                F3_2.I.get() as H3_2
                H3_2.b.a() as Boolean
            }
            4 -> {
                n3_2.I.get() as p3_2
                (p3_2.J.a() as Long).toInt()
            }
            else -> {
                X3_2.I.get() as Z3_2
                Z3_2.c.a() as Boolean
            }
        }

    fun getInstance(context: Context): AppManager {
        // Double-checked lazy creation of the shared instance.
        return AppManager.instance ?: synchronized(this) {
            // Uses the application context, so the shared manager does not hold on to the caller's
            // Activity.
            AppManager.instance ?: context.applicationContext.let { AppManager(it).also { manager ->
                AppManager.instance = manager
            } }
        }
    }

    fun start(context: Context) {
        // Only kind 20 opens AboutUsActivity; every other kind opens MobileActivity.
        when (kind) {
            20 -> {
                context.startActivity(Intent(context, AboutUsActivity::class.java))
            }
            else -> {
                val intent = Intent(context, MobileActivity::class.java)

                context.startActivity(intent)
            }
        }
    }


    companion object {
        @JvmField
        var instance: AppServiceProvider? = null

        @JvmField
        var secondaryInstance: AppServiceProvider? = null
    }

    /**
     * bundle is not read; 3 is Log.DEBUG.
     */
    override fun g(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }


    // Kinds that are not listed fall back to 10.
    constructor(kind: Int, tag: Int) : this(if (!arrayOf<Int>(11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,27,28).contains(kind)) 10 else kind)

    suspend fun fetchInstallationId(
        firebaseInstallations: FirebaseInstallationsApi
    ): T5.s_2 {
        // The token is requested without forcing a refresh, then the id is read. The two awaits
        // run one after the other, and either failure leaves only its own field empty.
        val authToken = try {
            firebaseInstallations.getToken(false).await().token
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", exception)
            ""
        }
        val installationId = try {
            firebaseInstallations.id.await()
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", exception)
            ""
        }
        return T5.s_2(installationId, authToken)
    }
}
