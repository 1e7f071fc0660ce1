/*
 * Walks through the favourites screen as the demo user. It adds one favourite from a search result
 * and one by dragging the map, renames the first, and deletes the second, checking the store after
 * each step. It ends in the address searcher, which must list only the favourite that remains.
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

/** J15: My favourites → add one by search and one on the map, rename one, delete one; the searcher (J7) lists what is left. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class FavoritesJobTest {
    private val f = JobFixture()
    /**
     * Read from the store on every access, so each assertion sees the server's current list,
     * formatted as "name: address".
     */
    private val favorites get() = f.store.userByLogin(JobFixture.DEMO_USER).favorites.map { "${it.name}: ${it.address}" }

    @After
    fun tearDown() = f.stop()

    @Test
    fun addRenameAndDeleteFavourites() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 2", "wait 2")
        // An empty slot shows the placeholder title "Favorite 1".
        assertTrue(f.driver.screen().contains("addressTitle TextView \"Favorite 1\""))
        f.act("tap addressTitle", "type search_src_text Mercat", "wait 2", "tap addressTitle",
            "type et_fav_name Market", "tap btn_save", "wait 2")
        // Row 1 is the second slot, still empty; the drag moves the map to the given position
        // before the action button confirms it.
        f.act("tap addressTitle 1", "tap txt_select_on_map", "wait 2", "drag 41.3845 2.1365", "wait 1", "tap actionButton",
            "type et_fav_name Hospital", "tap btn_save", "wait 2")
        assertEquals(listOf("Market: Carrer de Dolors Masferrer i Bosch 33", "Hospital: Carrer de Numància 166"), favorites)

        f.act("tap addressTitle 0", "tap btnEdit", "type et_fav_name Mercat", "tap btn_save", "wait 2")
        // Deleting only takes effect after the confirmation dialog's yes.
        f.act("tap addressTitle 1", "tap btnDelete", "tap btnYes", "wait 2")
        assertEquals(listOf("Mercat: Carrer de Dolors Masferrer i Bosch 33"), favorites)
        // Once deleted, the second slot shows its placeholder title again.
        assertTrue(f.driver.screen().contains("addressTitle[1] TextView \"Favorite 2\""))

        f.act("tap up", "tap searchText", "wait 2")
        assertEquals("AddressSearcherActivity", f.screen)
        assertTrue(f.driver.screen().contains("addressTitle[0] TextView \"Mercat\""))
    }
}
