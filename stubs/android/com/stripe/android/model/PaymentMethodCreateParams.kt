/*
 * Stand-in for the Stripe Android SDK (billing; see com.stripe.android.Stripe): a card to turn
 * into a payment method, as CardMultilineWidget reads it.
 */
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(val card: Card) {

    class Card(
        val number: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val cvc: String
    )

    companion object {
        @JvmStatic
        fun create(card: Card): PaymentMethodCreateParams = PaymentMethodCreateParams(card)
    }
}
