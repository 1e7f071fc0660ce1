package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * J9: a confirmed ride in Les Corts, opened from the map's "ride in progress" banner. The 10 s status
 * poll moves the vehicle as the server advances the ride; on board the screen turns to the dropoff;
 * finished, it goes to Loading (a ride opened from the banner knows no survey code) and the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class FollowRideJobTest {
    private val f = JobFixture {
        seedDemo()
        val u = userByLogin(JobFixture.DEMO_USER)
        val stops = area("area-lescorts").stops
        confirm(requestRideNow(u, "area-lescorts", stops[0].pos, "", stops[1].pos, "", 1, 0), u, null)
    }
    private val ride get() = f.store.rides.values.single()

    @After
    fun tearDown() = f.stop()

    /** The map's marker (untitled) at the ride's vehicle, as the screen lists it. */
    private fun vehicleMarker() = f.store.vehicles[ride.vehicleId]!!.pos.let { ":  %.5f,%.5f".format(Locale.ROOT, it[0], it[1]) }

    @Test
    fun followTheRideToItsEnd() {
        f.loginAsDemo()
        f.act("wait 1", "tap btn_service_in_progress", "wait 2")
        assertEquals("ConfirmedRideActivity", f.screen)
        var s = f.driver.screen()
        // Before boarding: the ride code, the pickup countdown and the vehicle on the map.
        assertTrue(s, s.contains("Code: ${ride.code}") && s.contains("Pickup in") && s.contains(vehicleMarker()))

        repeat(3) { f.store.advanceRide(ride.id) }   // on its way, at the stop, on board
        // 11 s covers one 10 s status poll.
        f.act("wait 11")
        s = f.driver.screen()
        // On board the countdown turns to the dropoff and the cancel button is gone.
        assertTrue(s, s.contains(vehicleMarker()) && s.contains("Drop-off in") && !s.contains("Pickup in") && !s.contains("btn_cancel"))

        repeat(2) { f.store.advanceRide(ride.id) }   // half way, finished
        // Checked on the store first, so the screen change below follows the server's state.
        assertEquals("FINISHED", ride.status)
        f.act("wait 11")
        assertEquals("MapServiceActivity", f.screen)
        assertFalse(f.driver.screen().contains("btn_service_in_progress"))
    }
}
