/*
 * Stand-in for the Stripe Android SDK (billing; see com.stripe.android.Stripe): what
 * Stripe.confirmSetupIntent confirms, the card and the SetupIntent client secret the app's
 * server handed out.
 */
package com.stripe.android.model

class ConfirmSetupIntentParams private constructor(
    val clientSecret: String,
    val paymentMethodCreateParams: PaymentMethodCreateParams
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String): ConfirmSetupIntentParams {
            require(clientSecret.isNotBlank()) { "Invalid client secret" }
            return ConfirmSetupIntentParams(clientSecret, paymentMethodCreateParams)
        }
    }
}
