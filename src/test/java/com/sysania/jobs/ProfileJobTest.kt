package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J18: name and e-mail changed on the profile are saved on the server, and the new e-mail logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class ProfileJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun profileChangesAreSavedAndTheNewEmailLogsIn() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 0",
            "type profileFullName Ada Passenger", "type profileEmail ada@example.com", "tap btnUpdate", "wait 2")
        // Finding the user by the new e-mail shows the server now logs in with it.
        val user = f.store.userByLogin("ada@example.com")
        assertEquals("Ada Passenger", user.fullname)
        // button3 is the dialog's neutral button.
        f.act("tap button3")
        assertEquals("ada@example.com", (f.driver.views().first { it.id == f.driver.idOf("profileEmail") } as android.widget.TextView).text.toString())
        f.restart()
        assertEquals("MapServiceActivity", f.screen)
        // After restart the app logs in on its own, and the registration line in the log ends with
        // the new e-mail.
        assert(f.store.log().last { it.contains("registered for") }.endsWith("ada@example.com"))

        // A name longer than the 45 characters shown is kept whole when only the e-mail changes.
        val longName = "Ada Augusta King Countess of Lovelace Passenger"
        // The name is 47 characters, two more than the 45 shown; the second save changes only the
        // e-mail.
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 0",
            "type profileFullName $longName", "tap btnUpdate", "wait 2", "tap button3",
            "type profileEmail ada.king@example.com", "tap btnUpdate", "wait 2")
        assertEquals(longName, f.store.userByLogin("ada.king@example.com").fullname)
    }
}
