/*
 * Runs the add-card flow from the drawer's Payments entry. First Stripe refuses cards, so a toast
 * appears and no card is saved. With acceptance switched on, one Visa card must be on the server
 * and in the list. Finally a swipe with confirmation deletes it, and up returns to the map.
 */
package com.sysania.jobs

import com.stripe.android.Stripe
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J14: the drawer's Payments → My cards; a card is refused, then (Stripe accepting) added and listed; a swipe deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class PaymentCardsJobTest {
    private val f = JobFixture()
    /**
     * Read on each access, so every check sees the server's card list at that moment.
     */
    private val cards get() = f.store.userByLogin(JobFixture.DEMO_USER).cards

    @After
    fun tearDown() {
        // The Stripe accept flag is set through a static call, so it is reset here so that a later
        // test starts with cards refused again.
        Stripe.acceptCards(false)
        f.stop()
    }

    @Test
    fun addListAndDeleteACard() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 4", "wait 2", "tap txt_add_card",
            "type et_card_number 4242424242424242", "type et_expiry 12/40", "type et_cvc 123", "tap btn_add_card_stripe", "wait 2")
        assertTrue(f.driver.screen().contains("toast: \"${Stripe.CARD_DECLINED}\""))
        assertTrue(cards.isEmpty())

        Stripe.acceptCards(true)
        // Tapping add again reuses the card details still typed in the form.
        f.act("tap btn_add_card_stripe", "wait 2")
        assertEquals("Visa 4242 12/2040", cards.single().let { "${it.brand} ${it.last4} ${it.expMonth}/${it.expYear}" })
        assertTrue(f.driver.screen().contains("holder_card_last4 TextView \"4242\""))
        assertTrue(f.driver.screen().contains("holder_card_exp TextView \"12/2040\""))

        f.act("tap holder_card")  // from the menu a card is only shown
        assertEquals("MyCardsActivity", f.screen)
        f.act("swipe holder_card", "tap btnYes", "wait 2")
        assertTrue(cards.isEmpty())
        assertTrue(!f.driver.screen().contains("holder_card"))
        f.act("tap up")
        assertEquals("MapServiceActivity", f.screen)
    }
}
