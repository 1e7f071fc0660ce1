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
 * J23: a ride requested from the map in Les Corts (an area with a survey code) that the server then
 * finishes: the survey page opens with the ride and the language in its address; Back goes to Loading
 * and the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class SurveyJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun rateAFinishedRide() {
        f.loginAsDemo()
        // No user-location tap: the map opens at the device, in Les Corts, and both pins are
        // dragged from there.
        f.act("drag 41.3838 2.1262", "tap actionButton", "wait 1", "drag 41.3895 2.1185", "tap actionButton", "wait 2",
            "tap btn_ride_now", "wait 3", "tap confirmButton", "wait 3")
        assertEquals("ConfirmedRideActivity", f.screen)
        val ride = f.store.rides.values.single()
        // Only the server's state changes; the app learns of it by polling.
        f.store.setRideStatus(ride.id, "FINISHED")
        // At about 10 s per status poll, 11 s covers at least one poll.
        f.act("wait 11")
        val s = f.driver.screen()
        // The ride id and the language are expected in the survey address.
        assertTrue(s, s.contains("webViewTypeForm WebView page https://surveys.example/to/lescorts?service=${ride.id}&language=en"))
        // Back passes through Loading, which dispatches after 1500 ms, hence the 3 s wait.
        f.act("back", "wait 3")
        assertEquals("MapServiceActivity", f.screen)
    }
}
