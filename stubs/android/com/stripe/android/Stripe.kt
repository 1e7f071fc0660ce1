/*
 * Stand-in for the Stripe Android SDK's Stripe client (billing), which would confirm a card with
 * api.stripe.com using the maker's keys. This one confirms nothing remotely: it answers unpaid,
 * REFUSING every card ("Your card was declined."), unless a test has called
 * Stripe.acceptCards(true); then the card is saved as a new payment method "pm_…" and the
 * SetupIntent succeeds. Nothing in the app or its start sets the switch.
 *
 * As with the real SDK, confirmSetupIntent answers through the activity: its
 * onActivityResult(SETUP_REQUEST_CODE = 50001, RESULT_OK, data) runs on the main looper (the real
 * SDK gets there through its own relay activity), and the activity hands requestCode and data to
 * onSetupResult, which calls back onSuccess(SetupIntentResult) or onError.
 */
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import java.util.UUID

class Stripe(context: Context, publishableKey: String) {

    init {
        require(publishableKey.isNotBlank()) { "Invalid Publishable Key: You must use a valid Stripe API key." }
        require(!publishableKey.startsWith("sk_")) {
            "Invalid Publishable Key: You are using a secret key instead of a publishable one."
        }
    }

    fun confirmSetupIntent(activity: Activity, confirmSetupIntentParams: ConfirmSetupIntentParams) {
        val data = Intent().putExtra(EXTRA_CLIENT_SECRET, confirmSetupIntentParams.clientSecret)
        if (acceptCards) {
            data.putExtra(EXTRA_PAYMENT_METHOD_ID, "pm_" + UUID.randomUUID().toString().replace("-", "").take(24))
        } else {
            data.putExtra(EXTRA_ERROR, CARD_DECLINED)
        }
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val onActivityResult = Activity::class.java.getDeclaredMethod(
                    "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java
                )
                onActivityResult.isAccessible = true
                onActivityResult.invoke(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK, data)
            }
        }
    }

    fun isSetupResult(requestCode: Int, data: Intent?): Boolean =
        requestCode == SETUP_REQUEST_CODE && data?.getStringExtra(EXTRA_CLIENT_SECRET) != null

    /** Returns false (and calls nothing) when the result is not a SetupIntent confirmation. */
    fun onSetupResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<SetupIntentResult>): Boolean {
        if (!isSetupResult(requestCode, data)) return false
        val clientSecret = data!!.getStringExtra(EXTRA_CLIENT_SECRET)!!
        val error = data.getStringExtra(EXTRA_ERROR)
        // The callback runs at once inside onSetupResult, while the real SDK calls back later,
        // after fetching the SetupIntent from Stripe.
        if (error != null) {
            callback.onError(Exception(error))
        } else {
            callback.onSuccess(SetupIntentResult(SetupIntent(
                id = clientSecret.substringBefore("_secret"),
                clientSecret = clientSecret,
                status = StripeIntent.Status.Succeeded,
                paymentMethodId = data.getStringExtra(EXTRA_PAYMENT_METHOD_ID)
            )))
        }
        return true
    }

    companion object {
        const val SETUP_REQUEST_CODE = 50001
        const val CARD_DECLINED = "Your card was declined."

        private const val EXTRA_CLIENT_SECRET = "stripe.client_secret"
        private const val EXTRA_PAYMENT_METHOD_ID = "stripe.payment_method_id"
        private const val EXTRA_ERROR = "stripe.error"

        @Volatile
        private var acceptCards = false

        /** Test switch: true makes confirmations succeed, false (the default) refuses every card. */
        @JvmStatic
        fun acceptCards(accept: Boolean) {
            acceptCards = accept
        }
    }
}
