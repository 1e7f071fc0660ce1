/*
 * Places pickup and dropoff in Sants, picks pay on board on Choose ride, then schedules one leg
 * and requests it. The requested screen must show a plain Confirm button, meaning the choice made
 * before scheduling held and no card is asked for.
 */
package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: "Pay on board" chosen on Choose ride in Sants holds for the prebooking: its confirm screen asks for no payment. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class PrebookPayOnBoardJobTest {
    private val f = JobFixture { seedDemo() }

    @After
    fun tearDown() = f.stop()

    @Test
    fun payOnBoardChosenBeforeSchedulingHolds() {
        f.loginAsDemo()
        f.act("tap btnUserLocation", "wait 1", "drag 41.3792 2.1404", "tap actionButton", "drag 41.3750 2.1490", "tap actionButton", "wait 2")
        f.act("tap relative_pay_on_board", "tap btn_schedule_ride", "wait 1")
        // The third day holder and numberPicker value 20 pick the slot that PrebookJobTest reads
        // as 10:00.
        f.act("tap holder_prebooking_day 2", "wait 2", "type numberPicker 20", "tap btn_add_prebooking", "wait 1", "tap btn_request", "wait 2")
        val s = f.driver.screen()
        assertTrue(s, s.contains("btnFinish Button \"Confirm\""))
    }
}
