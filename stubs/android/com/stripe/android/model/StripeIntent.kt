/*
 * Stand-in for the Stripe Android SDK (billing; see com.stripe.android.Stripe): what an intent
 * confirmed by Stripe has in common, and its status.
 */
package com.stripe.android.model

interface StripeIntent {
    val id: String?
    val clientSecret: String?
    val status: Status?
    val paymentMethodId: String?

    enum class Status(val code: String) {
        Canceled("canceled"),
        Processing("processing"),
        RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"),
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded")
    }
}
