package com.sysania.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J11: My rides. The Current tab cancels a booked ride after its popup; the History tab loads more
 * rides on scroll; "repeat" opens Choose ride with the old stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class MyRidesJobTest {
    private val f = JobFixture {
        seedDemo()
        val u = userByLogin(JobFixture.DEMO_USER)
        val stops = area("area-lescorts").stops
        repeat(21) {   // one more past ride than a page of the history
            val r = requestRideNow(u, "area-lescorts", stops[0].pos, "", stops[1].pos, "", 1, 0)
            confirm(r, u, null)
            setRideStatus(r.id, "FINISHED")
        }
        advanceClock(60)   // the booked ride is the newest
        confirm(requestRideNow(u, "area-lescorts", stops[2].pos, "", stops[3].pos, "", 2, 0), u, null)
    }
    /**
     * Depends on the booked ride being the last ride added to the store.
     */
    private val booked get() = f.store.rides.values.last()

    @After
    fun tearDown() = f.stop()

    @Test
    fun cancelABookedRideScrollTheHistoryAndRepeatARide() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 1", "wait 2")
        assertTrue(f.driver.screen().contains("txt_code TextView \"Code: ${booked.code}\""))
        f.act("tap img_delete")
        assertTrue(f.driver.screen().contains("Are you sure you want to cancel this booking?"))
        f.act("tap btnYes", "wait 2")
        assertEquals("CANCELLED_BY_PASSENGER", booked.status)
        // The booked ride was the only one not finished, so cancelling it leaves the Current tab
        // empty.
        assertTrue(f.driver.screen().contains("empty_msg TextView \"No rides yet\""))

        f.act("tap txt_tab_history", "wait 2")
        assertTrue(f.driver.screen().contains("txt_cancelled TextView \"Cancelled\""))
        val history = f.driver.views().first { it.id == f.driver.idOf("rv_histories") } as RecyclerView
        // 20 rows fill the first page; 21 finished rides plus the cancelled one make 22, so a
        // second page must exist.
        assertEquals(20, history.adapter!!.itemCount)
        // The cancelled ride, the newest row, has no duration: nor its label.
        assertTrue(f.driver.views(history.getChildAt(0)).none { (it as? TextView)?.text?.toString() == "Duration" })
        // The scrolls load the second page: 21 finished rides plus the cancelled one give 22 rows.
        repeat(12) { f.act("scroll rv_histories", "wait 1") }
        assertEquals(22, history.adapter!!.itemCount)

        f.act("tap layout_repeat_ride", "wait 2")
        assertEquals("ChooseRideActivity", f.screen)
        val s = f.driver.screen()
        assertTrue(s, s.contains("startPoint TextView \"Travessera de les Corts 150\"") && s.contains("endPoint TextView \"Avinguda de Madrid 120\""))
    }
}
