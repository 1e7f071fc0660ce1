/*
 * Application subclass that sets up process-wide services when the app starts. onCreate stores the
 * application context in a companion field, initializes OneSignal so that opening a notification
 * launches LoadingActivity, hands the context and flavor to Config, and then initializes Stripe
 * with Config's publishable key. attachBaseContext installs MultiDex, which runs before onCreate.
 */
package com.sysania.shotl

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.multidex.MultiDex

import com.sysania.shotl.Presentation.View.Activities.LoadingActivity
import com.sysania.utils.Config
import com.onesignal.OneSignal
import com.stripe.android.PaymentConfiguration

class ShotlApplication : Application() {

    companion object{
        /**
         * Null until onCreate assigns it, and read with !! below.
         */
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        // One Signal Initialization -----------------------------------------------------------
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler{
                    val intent = Intent(appContext, LoadingActivity::class.java)
                    // NEW_TASK is required because the activity is started from the Application
                    // context rather than an Activity; REORDER_TO_FRONT brings an existing
                    // instance forward.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    this.startActivity(intent)
                }
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        Config.setShotlApplicationContext(appContext!!)
        Config.setConfigByFlavor("shotl")
        PaymentConfiguration.init(this, Config.PUBLISHABLE_KEY)
    }

    // MultiDex Support
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
