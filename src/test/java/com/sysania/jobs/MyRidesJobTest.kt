package com.sysania.jobs

import com.sysania.server.Store
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class MyRidesJobTest {
    private val f = JobFixture {
        seedDemo()
        val u = userByLogin(JobFixture.DEMO_USER)
        val corts = area("area-lescorts")
        repeat(21) {
            val r = requestRideNow(u, corts.id, corts.stops[0].pos, "A", corts.stops[1].pos, "B", 1, 0)
            confirm(r, u, null)
            repeat(6) { advanceRide(r.id) }
        }
        confirm(requestRideNow(u, corts.id, corts.stops[2].pos, "C", corts.stops[3].pos, "D", 2, 0), u, null)
    }

    @After
    fun tearDown() = f.stop()

    @Test
    fun myRides() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 1", "wait 2")
        println(f.driver.screen())
        f.act("tap img_delete")
        println(f.driver.screen())
        f.act("tap btnYes", "wait 2")
        println(f.driver.screen())
        f.act("tap txt_tab_history", "wait 2")
        println(f.driver.screen())
        repeat(12) { f.act("scroll rv_histories", "wait 1") }
        println(f.driver.screen())
        println(f.driver.screen())
        f.act("tap layout_repeat_ride", "wait 2")
        println(f.driver.screen())
    }
}
