/*
 * Takes every Sants vehicle offline in the seeded server, then checks two refusals on the map
 * flow. A pickup dragged outside all areas disables Set pickup and shows a notice. A valid Sants
 * trip reaches Choose ride, but asking to ride now paid on board shows the no-vehicle error and
 * creates no ride.
 */
package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J8's refusals: no pickup outside every area; Sants, with no vehicle online, refuses a ride paid on board. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class RideNowRefusedJobTest {
    private val f = JobFixture {
        seedDemo()
        // Only Sants vehicles go offline; other areas keep theirs.
        vehicles.values.filter { it.areaId == "area-sants" }.forEach { it.online = false }
    }

    @After
    fun tearDown() = f.stop()

    @Test
    fun outsideEveryAreaAndNoVehicleOnline() {
        f.loginAsDemo()
        f.act("tap btnUserLocation", "wait 1", "drag 41.4000 2.1000", "wait 1")
        val s = f.driver.screen()
        assertTrue(s, s.contains("text_not_available_area TextView \"Not available here\"") && s.contains("actionButton Button \"Set pickup\" (disabled)"))

        f.act("drag 41.3792 2.1404", "wait 1", "tap actionButton", "drag 41.3750 2.1490", "wait 1", "tap actionButton", "wait 2")
        assertEquals("ChooseRideActivity", f.screen)
        f.act("tap relative_pay_on_board", "tap btn_ride_now", "wait 2")
        assertTrue(f.driver.screen().contains("error_msg TextView \"No vehicle is in service in Sants now\""))
        // An empty ride table shows the refusal came before any draft ride was stored.
        assertTrue(f.store.rides.isEmpty())
    }
}
