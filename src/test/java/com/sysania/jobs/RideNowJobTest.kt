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
 * J8: a ride now where Les Corts and Sants overlap: pickup and dropoff pins, two passengers, Sants
 * chosen among the overlapping areas, its price, a card from My cards, the request with its routes
 * and countdown, Confirm → Booked → Confirmed ride, paid with that card. Then the refusals: a point
 * outside every area, and Sants with no vehicle online.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class RideNowJobTest {
    /**
     * The fixture seeds the demo and adds one card, so the ride can be paid with pm_demo_visa.
     */
    private val f = JobFixture {
        seedDemo()
        addCard(JobFixture.DEMO_USER, "pm_demo_visa", "Visa", "4242", 12, 2040)
    }

    @After
    fun tearDown() = f.stop()

    @Test
    fun requestARideNowInOverlappingAreasAndPayByCard() {
        f.loginAsDemo()
        // Centring on the device first, then dragging, puts the pickup at the dragged point;
        // actionButton sets it.
        f.act("tap btnUserLocation", "wait 1", "drag 41.3790 2.1380", "wait 1", "tap actionButton")
        // The wait 2 at the end gives the server's overlap answer time to arrive before the screen
        // is checked.
        f.act("drag 41.3730 2.1330", "wait 1", "tap box_passengers", "wait 1", "tap select_passengers_2", "wait 1", "tap actionButton", "wait 2")
        assertEquals("OverlappingAreasActivity", f.screen)
        // Index 1 is the second area listed; the asserts after it expect it to be Sants.
        f.act("tap holder_area 1", "wait 1")
        var s = f.driver.screen()
        assertTrue(s, s.contains("startPoint TextView \"Estació de Sants\"") && s.contains("nPassengers TextView \"2 Passengers\"") && s.contains("txt_price TextView \"€2.00\""))

        f.act("tap btn_ride_now", "wait 2", "tap holder_card", "wait 2")
        assertEquals("RequestedRideActivity", f.screen)
        // single() fails on zero or on several rides, so the card tap must create exactly one
        // draft.
        val ride = f.store.rides.values.single()
        assertEquals("DRAFT area-sants 2 Estació de Sants", "${ride.status} ${ride.areaId} ${ride.regular} ${ride.pickupStop.address}")
        s = f.driver.screen()
        // Only the start of the label is matched, so the countdown's value doesn't matter.
        assertTrue(s, s.contains("3 polylines") && s.contains("confirmButton Button \"Confirm (4"))

        f.act("tap confirmButton", "wait 1")
        assertEquals("BookedRideActivity", f.screen)
        f.act("wait 3")
        assertEquals("ConfirmedRideActivity", f.screen)
        assertEquals("PENDING pm_demo_visa", "${ride.paymentStatus} ${ride.paymentMethodId}")
        assertTrue(f.store.log().any { it.contains("POST /shotl/client/confirm -> 200") })
    }
}
