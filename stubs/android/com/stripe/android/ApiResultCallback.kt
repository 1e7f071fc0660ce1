/*
 * Stand-in for the Stripe Android SDK (billing; see PaymentConfiguration): the callback that
 * receives a Stripe result or its error.
 */
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
