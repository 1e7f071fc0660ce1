package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J13: a ride now in Sants paid by card (J8) reaches the confirmed ride (opened from the map's
 * banner a ride knows no area, so that screen shows no payment row). When the server's charge
 * fails, "change card" there goes through My cards and sets the other card; once that card is
 * deleted in My cards, the current ride in My rides offers "pay later on board", which removes the
 * payment method. The popup shows each new status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class PaymentMethodJobTest {
    private val f = JobFixture {
        seedDemo()
        addCard(JobFixture.DEMO_USER, "pm_demo_visa", "Visa", "4242", 12, 2040)
        addCard(JobFixture.DEMO_USER, "pm_demo_mc", "MasterCard", "4444", 6, 2041)
    }
    private val ride get() = f.store.rides.values.single()

    @After
    fun tearDown() = f.stop()

    @Test
    fun changeTheCardOfTheConfirmedRideThenPayOnBoardFromMyRides() {
        f.loginAsDemo()
        f.act("tap btnUserLocation", "wait 1", "drag 41.3792 2.1404", "tap actionButton", "drag 41.3750 2.1490", "tap actionButton", "wait 2")
        // holder_card without an index picks the first card, pm_demo_visa.
        f.act("tap btn_ride_now", "wait 2", "tap holder_card", "wait 2", "tap confirmButton", "wait 4")
        assertEquals("ConfirmedRideActivity PENDING pm_demo_visa", "${f.screen} ${ride.paymentStatus} ${ride.paymentMethodId}")

        ride.paymentStatus = "UNPAID"   // the server's charge of the card is refused
        // holder_card 1 is the second card, pm_demo_mc.
        f.act("wait 11", "tap txt_change_payment_status", "tap btnChangePaymentMethod", "wait 2", "tap holder_card 1", "wait 1")
        assertEquals("PENDING pm_demo_mc", "${ride.paymentStatus} ${ride.paymentMethodId}")
        assertTrue(f.driver.screen().contains("Payment method updated"))

        // Back to the map; Payments: the card is swiped away; My rides
        f.act("wait 3", "back", "wait 2", "tap btn_menu", "wait 1", "tap nav_item_text 4", "wait 2", "swipe holder_card 1", "tap btnYes", "wait 2", "tap up")
        assertEquals("DELETED", ride.paymentStatus)
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 1", "wait 2", "tap txt_change_payment_method", "tap btnPayLater", "wait 1")
        // Paying later moves the ride from DELETED to LATER.
        assertEquals("LATER", ride.paymentStatus)
        val s = f.driver.screen()
        assertTrue(s, s.contains("Remember to pay on board"))
    }
}
