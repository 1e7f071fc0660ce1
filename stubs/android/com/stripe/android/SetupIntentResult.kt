/*
 * Stand-in for the Stripe Android SDK (billing; see PaymentConfiguration): the outcome of a
 * confirmed SetupIntent, as Stripe.onSetupResult hands it over.
 */
package com.stripe.android

import com.stripe.android.model.SetupIntent

class SetupIntentResult(val intent: SetupIntent)
