package com.sysania.usecases

import android.app.Activity
import android.content.Intent
import com.sysania.domain.entities.MyCard
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.usecases.payments.CallbackChooseCard
import com.sysania.usecases.payments.PopupChangePaymentMethodCallback
import com.sysania.usecases.payments.UCPayments
import com.stripe.android.CustomerSession
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * J14 and J13 through UCPayments: a card is added with a server SetupIntent that Stripe confirms
 * (the stand-in refuses cards unless the test lets it accept them), and a prebooked ride's payment
 * changes through the bookings endpoints.
 */
@RunWith(RobolectricTestRunner::class)
class UCPaymentsTest {

    /** Hands Stripe's answer and the typed card back, as MyCardsActivity does. */
    class CardsActivity : Activity() {
        lateinit var ucPayments: UCPayments
        lateinit var card: Card

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            ucPayments.confirmSetupIntentResponse(requestCode, data, card)
        }
    }

    private val local = LocalServer()
    private val events = mutableListOf<String>()

    private val cards = object : CallbackChooseCard {
        override fun goToError() { events += "goToError" }
        override fun showCards(myCards: MutableList<MyCard>) { events += "cards ${myCards.map { it.last4 }}" }
        override fun showError(msg: String?) { events += "error $msg" }
        override fun cardDeleted() { events += "deleted" }
        override fun cardAdded() { events += "added" }
    }

    private val ucPayments = UCPayments()
    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    @Before
    fun setUp() {
        local.start()
        local.answer("POST shotl/client/payments/stripe/ephemeral-key", """{"key":{"id":"ephkey_1","secret":"ek_test_1"}}""")
        local.answer("GET shotl/client/payments/stripe/cards", """{"cards":[]}""")
        local.answer("POST shotl/client/payments/stripe/setup-intent", """{"client_secret_id":"seti_1_secret_2"}""")
    }

    @After
    fun tearDown() {
        Stripe.acceptCards(false)
        local.shutdown()
    }

    /** The cards screen: Stripe set up, the card list shown, then a Visa typed and added. */
    private fun addVisa() {
        val activity = Robolectric.buildActivity(CardsActivity::class.java).setup().get()
        activity.ucPayments = ucPayments
        activity.card = Card("4242 4242 4242 4242", 12, nextYear, "123")
        ucPayments.initStripe(activity)
        ucPayments.getCards(cards)
        // The customer session has its ephemeral key from the server, and the (empty) list is shown.
        local.awaitUntil { CustomerSession.getInstance().ephemeralKeyJson != null && events.isNotEmpty() }
        assertEquals(listOf("cards []"), events)
        events.clear()

        val typed = activity.card
        ucPayments.setupIntent(PaymentMethodCreateParams.create(
            PaymentMethodCreateParams.Card(typed.number, typed.expMonth!!, typed.expYear!!, typed.cvc!!)))
        local.awaitUntil { events.isNotEmpty() }
    }

    @Test
    fun cardIsRefusedByDefaultAndNotSaved() {
        addVisa()

        assertEquals(listOf("error ${Stripe.CARD_DECLINED}"), events)
        assertNull(local.requests.firstOrNull { it.method == "PUT" })
    }

    @Test
    fun cardAcceptedByStripeIsSavedOnTheServer() {
        Stripe.acceptCards(true)
        local.answer("PUT shotl/client/payments/stripe/cards/*", "{}")

        addVisa()

        assertEquals(listOf("added"), events)
        val put = local.requests.single { it.method == "PUT" }
        assertTrue(put.path, put.path!!.startsWith("/shotl/client/payments/stripe/cards/pm_"))
        val body = put.body.readUtf8()
        assertTrue(body, body.contains("\"brand\":\"Visa\"") && body.contains("\"last4\":\"4242\"")
                && body.contains("\"exp_month\":12") && body.contains("\"exp_year\":$nextYear"))
    }

    @Test
    fun prebookedRideGoesToPayOnBoardThroughItsBooking() {
        local.answer("POST shotl/client/bookings/B7/remove-payment-method", """{"status":"OK","payment_status":"LATER"}""")

        ucPayments.removePaymentMethodFromCurrentRides(Ride(id = "B7", type = Ride.TYPE.SCHEDULE_RIDE), object : PopupChangePaymentMethodCallback {
            override fun updatePopupChangePaymentMethodSuccess(status: PaymentsRideProperties.STATUS) { events += "ok $status" }
            override fun updatePopupChangePaymentMethodError(msg: String?) { events += "error $msg" }
        })

        local.awaitUntil { events.isNotEmpty() }
        assertEquals(listOf("ok LATER"), events)
        assertEquals("S1", local.requests.single().getHeader("X-Session"))
    }
}
