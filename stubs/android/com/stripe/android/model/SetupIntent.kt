/*
 * Stand-in for the Stripe Android SDK (billing; see com.stripe.android.Stripe): a SetupIntent,
 * which saves a card for later payments as the payment method paymentMethodId.
 */
package com.stripe.android.model

data class SetupIntent(
    override val id: String?,
    override val clientSecret: String?,
    override val status: StripeIntent.Status?,
    override val paymentMethodId: String?
) : StripeIntent
