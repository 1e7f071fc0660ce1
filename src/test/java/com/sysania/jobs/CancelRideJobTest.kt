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
 * J10: Cancel on a confirmed ride (opened from the map's banner): the server cancels it, the
 * cancelled message leads to the reason screen, "another reason" with a text is sent, and the
 * thank-you screen goes back through Loading to the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class CancelRideJobTest {
    /**
     * One confirmed ride-now between the first two Les Corts stops, so the map shows the
     * in-progress banner.
     */
    private val f = JobFixture {
        seedDemo()
        val u = userByLogin(JobFixture.DEMO_USER)
        val stops = area("area-lescorts").stops
        confirm(requestRideNow(u, "area-lescorts", stops[0].pos, "", stops[1].pos, "", 1, 0), u, null)
    }
    private val ride get() = f.store.rides.values.single()

    @After
    fun tearDown() = f.stop()

    @Test
    fun cancelARideWithAnotherReason() {
        f.loginAsDemo()
        // The server is called only after the Yes confirmation.
        f.act("wait 1", "tap btn_service_in_progress", "wait 2", "tap btn_cancel", "tap btnYes", "wait 1")
        assertEquals("CANCELLED_BY_PASSENGER", ride.status)
        assertEquals("TranslucentActivity", f.screen)
        // The cancelled message leaves by itself after a few seconds.
        f.act("wait 3")
        assertEquals("ReasonCancelActivity", f.screen)
        // Item 3 is "another reason", which opens the text field.
        f.act("tap title 3", "type et_other_reason The driver called me", "tap btn_send_response", "wait 1")
        assertTrue(f.store.log().contains("ride ${ride.id} cancel reason OTHER_REASON: The driver called me"))
        assertEquals("ConfirmedCanceledReasonActivity", f.screen)
        f.act("wait 3")
        assertEquals("MapServiceActivity", f.screen)
    }
}
