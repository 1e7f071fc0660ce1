/*
 * Stand-in for the Stripe Android SDK (billing; see PaymentConfiguration): a customer session that
 * asks its EphemeralKeyProvider for a key as soon as it starts, as the real one does, and keeps
 * the answer. Nothing else of the real session is used.
 */
package com.stripe.android

import android.content.Context

class CustomerSession private constructor(private val keyProvider: EphemeralKeyProvider) {

    /** The last key the provider gave (raw JSON), null until it answers. */
    var ephemeralKeyJson: String? = null
        private set

    /** The last failure the provider reported, null if none. */
    var keyError: String? = null
        private set

    private fun fetchKey() {
        keyProvider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {
                ephemeralKeyJson = stripeResponseJson
                keyError = null
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String) {
                keyError = "$responseCode: $message"
            }
        })
    }

    companion object {
        /** The Stripe API version the key is asked for. */
        const val API_VERSION = "2020-03-02"

        private var instance: CustomerSession? = null

        @JvmStatic
        fun initCustomerSession(context: Context, keyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(keyProvider).also { it.fetchKey() }
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
    }
}
