/*
 * Stand-in for the Stripe Android SDK (billing; see PaymentConfiguration): the app's side of
 * getting a customer's ephemeral key from its own server, as usecases/payments/
 * MyEphemeralKeyProvider implements it.
 */
package com.stripe.android

interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

interface EphemeralKeyUpdateListener {
    /** The server's ephemeral key, as raw JSON. */
    fun onKeyUpdate(stripeResponseJson: String)

    fun onKeyUpdateFailure(responseCode: Int, message: String)
}
