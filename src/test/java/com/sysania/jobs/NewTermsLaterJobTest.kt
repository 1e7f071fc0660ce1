package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J5: new terms the server lets wait: "Later" returns to the map, which doesn't ask again that day. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class NewTermsLaterJobTest {
    private val f = JobFixture { seedDemo(); publishNewTerms(true) }

    @After
    fun tearDown() = f.stop()

    @Test
    fun laterReturnsToTheMapForTheDay() {
        f.launch().login()
        assertEquals("NewTermsAndConditionsActivity", f.screen)
        f.act("tap btnNotNow")
        assertEquals("MapServiceActivity", f.screen)
        // Leaving the profile through up must return to the map, not reopen the terms, on the same
        // day.
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 0", "tap up")
        assertEquals("MapServiceActivity", f.screen)
    }
}
