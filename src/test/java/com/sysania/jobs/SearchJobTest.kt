/*
 * Adds a favourite for the demo user, searches for a text from the map's search field, and picks
 * the server's place from the list. The map screen must then show that place's address in the
 * search field and its coordinates in the camera line.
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

/** J7: the searcher lists the favourites and the server's places for a text; the map goes to the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class SearchJobTest {
    private val f = JobFixture {
        seedDemo()
        // The favourite's name does not contain the query, yet it is listed first, before the
        // server's match.
        addFavorite(JobFixture.DEMO_USER, "Gym", "Carrer de Sants 200", 41.3755, 2.1340)
    }

    @After
    fun tearDown() = f.stop()

    @Test
    fun searchAPlaceAndMoveTheMapThere() {
        f.loginAsDemo()
        f.act("tap searchText", "wait 2", "type search_src_text Hospital", "wait 2")
        val s = f.driver.screen()
        assertTrue(s, s.contains("addressTitle[0] TextView \"Gym\"") && s.contains("addressTitle[1] TextView \"Hospital de les Corts\""))
        f.act("tap addressTitle 1", "wait 2")
        assertEquals("MapServiceActivity", f.screen)
        val m = f.driver.screen()
        assertTrue(m, m.contains("searchText TextView \"Carrer de Numància 166\"") && m.contains("camera 41.38450,2.13650"))
    }
}
