/*
 * Starts app-wide services at launch: a static accessor to the app, the session manager, Google
 * Analytics, remote-config defaults plus a fetch for the force-update check, and Crashlytics
 * tagged with the signed-in user's mobile number. The analytics tracker is built lazily and
 * cached, and the companion fields hold mutable state shared by the whole process.
 */
package com.melrovex.hbo

import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import android.util.Log

import com.melrovex.hbo.api.model.Product
import com.melrovex.hbo.presentation.helpers.log.RemoteLogger
import com.melrovex.hbo.presentation.helpers.manager.SessionManager
import com.crashlytics.android.Crashlytics
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.fabric.sdk.android.Fabric

class MelrovexApplication : MultiDexApplication() {

    companion object {
        private var instance: MelrovexApplication? = null
        var logDebugMsg = false
        var showDebugToast = false

        /**
         * Returns the application context cast back to this class; calling it before onCreate has
         * set the instance throws, because of the non-null assertion.
         */
        fun applicationContext(): MelrovexApplication {
            return instance!!.applicationContext as MelrovexApplication
        }

        var checkForceUpdate = true

        var map = HashMap<String, List<Product>>()
    }

    private var instance: MelrovexApplication = this

    var logger: RemoteLogger? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // the member property shadows the companion one, so qualify it
        Companion.instance = this
        MultiDex.install(this)
        SessionManager.init(this)
        // Must be assigned before getDefaultTracker runs, since that method dereferences it with a
        // non-null assertion.
        sAnalytics = GoogleAnalytics.getInstance(this)

        val tracker = getDefaultTracker()
        tracker!!.enableAutoActivityTracking(true)

        // remote config defaults for the force update check
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val defaults = HashMap<String, Any>()
        defaults["force_update_required"] = false
        defaults["force_update_current_version"] = "2.0.0"
        defaults["force_update_store_url"] = "https://play.google.com/store/apps/"

        remoteConfig.setDefaults(defaults)
        val cacheExpiration: Long = 60
        // Fetched values replace the defaults only once a successful fetch is activated; until
        // then, or if the fetch fails, reads return the defaults above. The argument is the cache
        // lifetime in seconds.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d("", "remote config is fetched.")
                        remoteConfig.activateFetched()
                    }

                }

        // Fabric addition
        val fabric = Fabric.Builder(this)
                .kits(Crashlytics())
                .debuggable(true)
                .build()
        // Fabric is started before the user name is set, so Crashlytics is ready to receive it.
        Fabric.with(fabric)

        // helps to group crashes by user
        if (SessionManager.getInstance() != null && SessionManager.getInstance().getmUser() != null) {
            if (SessionManager.getInstance().getmUser().mobile != null)
                Crashlytics.setUserName(SessionManager.getInstance().getmUser().mobile)
        }
    }

    private var sAnalytics: GoogleAnalytics? = null
    private var sTracker: Tracker? = null

    @Synchronized
    fun getDefaultTracker(): Tracker? {
        // Created on first call and reused afterwards; the method is synchronized so concurrent
        // first calls cannot build two trackers.
        if (sTracker == null) {
            sTracker = sAnalytics!!.newTracker(R.xml.global_tracker)
        }
        return sTracker
    }

}
