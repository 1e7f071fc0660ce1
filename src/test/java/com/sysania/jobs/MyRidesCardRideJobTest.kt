/*
 * Seeds one ride now in Sants before the app starts, confirmed with the demo user's Visa card. It
 * then opens My rides from the drawer and taps that ride's delete icon, and the cancel popup's
 * text must promise no charge.
 */
package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11: cancelling a booked ride paid by card (payment pending) says it will not be charged. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class MyRidesCardRideJobTest {
    private val f = JobFixture {
        seedDemo()
        addCard(JobFixture.DEMO_USER, "pm_demo_visa", "Visa", "4242", 12, 2040)
        val u = userByLogin(JobFixture.DEMO_USER)
        val stops = area("area-sants").stops
        // Pickup is at the area's first stop and dropoff at its second; confirm gets the card id
        // added above, so the ride is paid by card with payment pending.
        confirm(requestRideNow(u, "area-sants", stops[0].pos, "", stops[1].pos, "", 1, 0), u, "pm_demo_visa")
    }

    @After
    fun tearDown() = f.stop()

    @Test
    fun cancellingACardRideSaysItWillNotBeCharged() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 1", "wait 2", "tap img_delete")
        val s = f.driver.screen()
        assertTrue(s, s.contains("This ride will not be charged"))
    }
}
