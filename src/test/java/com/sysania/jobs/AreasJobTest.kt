package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J6: zoomed out, the map shows the areas' centre pins; "go to area" lists the server's areas and moves to one, drawing the polygons and stops. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class AreasJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun areasCentrePinsAndStopsOnTheMap() {
        f.loginAsDemo()
        // Zoom 9 is far enough out to show the centre pins and no polygons.
        f.act("zoom 9", "wait 1")
        var s = f.driver.screen()
        assertTrue(s, s.contains("zoom 9.0; 0 polygons") && s.contains(":  41.38090,2.12200") && s.contains(":  41.37400,2.13800"))

        f.act("tap btn_area", "wait 1")
        s = f.driver.screen()
        assertTrue(s, s.contains("holder_area_name[0] TextView \"Les Corts\"") && s.contains("holder_area_name[1] TextView \"Sants\""))
        f.act("tap holder_area_name 1", "wait 2")
        s = f.driver.screen()
        // Choosing Sants (index 1) centres on its pin at zoom 13 and draws both areas' polygons.
        assertTrue(s, s.contains("camera 41.37400,2.13800 zoom 13.0; 2 polygons"))
        // Every stop of every area is listed as a marker with its address.
        f.store.areas.values.flatMap { it.stops }.forEach { assertTrue(it.address, s.contains(": ${it.address} ")) }
    }
}
