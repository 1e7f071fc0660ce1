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
 * J12: a round trip in Sants (card payments) is prebooked: Choose ride → Schedule → a day and an
 * hour from the server's time ranges for each leg → the cart → request → the offered times and
 * price → pay with a card from My cards → the confirmation message → Loading → the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class PrebookJobTest {
    private val f = JobFixture {
        seedDemo()
        addCard(JobFixture.DEMO_USER, "pm_demo_visa", "Visa", "4242", 12, 2040)
    }

    @After
    fun tearDown() = f.stop()

    @Test
    fun prebookARoundTripAndPayByCard() {
        f.loginAsDemo()
        f.act("tap btnUserLocation", "wait 1", "drag 41.3792 2.1404", "tap actionButton", "drag 41.3750 2.1490", "tap actionButton", "wait 2")
        f.act("tap btn_round_trip", "tap btn_schedule_ride", "wait 1")
        // The server offers seven days to choose from.
        assertEquals(7, f.driver.views().count { it.id == f.driver.idOf("holder_prebooking_day") })
        // The day after tomorrow (all its hours still open) at the 21st and 25th half hour: 10:00 there, 12:00 back.
        f.act("tap holder_prebooking_day 2", "wait 2", "type numberPicker 20", "tap btn_add_prebooking", "wait 1")
        // A second pick on the same day, two hours later, fills the return leg.
        f.act("tap holder_prebooking_day 2", "wait 2", "type numberPicker 24", "tap btn_add_prebooking", "wait 1")
        var s = f.driver.screen()
        assertTrue(s, s.contains("holder_txt_hour[0] TextView \"10:00\"") && s.contains("holder_txt_hour[1] TextView \"12:00\""))

        f.act("tap btn_request", "wait 2")
        s = f.driver.screen()
        // Pickup at 10:00 and the return requested for 12:00, €4.00 in total for both legs.
        assertTrue(s, s.contains("holder_txt_pickup_hour TextView \"10:00\"") && s.contains("holder_txt_request_hour[1] TextView \"12:00\"") && s.contains("txt_total_price TextView \"€4.00\""))
        f.act("tap btnFinish", "wait 2", "tap holder_card", "wait 2")
        // The confirmation shows on TranslucentActivity; the five-second wait then leads on to the
        // map.
        assertEquals("TranslucentActivity", f.screen)
        val rides = f.store.rides.values.toList()
        // One ride per leg: out from Estació de Sants, back from Plaça d'Espanya.
        assertEquals(listOf("Estació de Sants", "Plaça d'Espanya"), rides.map { it.pickupStop.address })
        assertTrue(rides.all { it.status == "SCHEDULED" && it.paymentStatus == "PENDING" && it.paymentMethodId == "pm_demo_visa" })
        f.act("wait 5")
        assertEquals("MapServiceActivity", f.screen)
    }
}
