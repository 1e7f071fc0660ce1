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
 * J13's error path: the card of a ride in Sants is deleted; while My rides shows the ride, the
 * system cancels it, so "pay later on board" is refused and the popup shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class PaymentMethodErrorJobTest {
    private val f = JobFixture {
        seedDemo()
        addCard(JobFixture.DEMO_USER, "pm_demo_visa", "Visa", "4242", 12, 2040)
        val u = userByLogin(JobFixture.DEMO_USER)
        val stops = area("area-sants").stops
        confirm(requestRideNow(u, "area-sants", stops[0].pos, "", stops[2].pos, "", 1, 0), u, "pm_demo_visa")
    }
    private val ride get() = f.store.rides.values.single()

    @After
    fun tearDown() = f.stop()

    @Test
    fun aRefusedChangeShowsTheServersMessage() {
        f.loginAsDemo()
        // Deleting the ride's only card in Payments marks the ride's payment DELETED.
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 4", "wait 2", "swipe holder_card", "tap btnYes", "wait 2", "tap up")
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 1", "wait 2")
        assertEquals("DELETED", ride.paymentStatus)
        // The status changes after My rides has loaded, so the screen still offers the change that
        // the server then refuses.
        f.store.setRideStatus(ride.id, "CANCELLED_BY_SYSTEM")
        f.act("tap txt_change_payment_method", "tap btnPayLater", "wait 1")
        val s = f.driver.screen()
        assertTrue(s, s.contains("The payment of this ride can't be changed any more"))
    }
}
