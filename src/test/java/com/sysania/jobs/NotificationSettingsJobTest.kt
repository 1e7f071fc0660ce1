/*
 * Seeds the demo user with one notification setting off, opens the notification settings from the
 * drawer, and reads the six switches in a fixed order through checked(). Toggling one switch must
 * leave the server holding all six keys with only that one changed, while the screen shows the
 * same values and a saved snackbar.
 */
package com.sysania.jobs

import android.widget.CompoundButton
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17: the six switches show the server's settings; changing one saves all six and confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class NotificationSettingsJobTest {
    /**
     * general_and_news off is the only seeded difference, so it shows as the fifth value, false,
     * in the first check.
     */
    private val f = JobFixture { seedDemo(); userByLogin(JobFixture.DEMO_USER).settings["general_and_news"] = false }

    @After
    fun tearDown() = f.stop()

    private val switches = listOf("sw_imhere", "sw_noshow", "sw_schedule_ride_reminder", "sw_schedule_ride_last_reminder",
        "sw_general_alerts", "sw_service_alerts")

    /**
     * single throws if a switch id is missing or repeated on screen, so the result has one entry
     * per id, in the order of switches.
     */
    private fun checked() = switches.map { id -> (f.driver.views().single { it.id == f.driver.idOf(id) } as CompoundButton).isChecked }

    @Test
    fun switchesShowAndSaveTheServersSettings() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 3", "tap relative_manage_notifications", "wait 1")
        assertEquals(listOf(true, true, true, true, false, true), checked())

        f.act("tap sw_noshow", "wait 1")
        val settings = f.store.userByLogin(JobFixture.DEMO_USER).settings
        assertEquals(mapOf("im_here" to true, "no_show" to false, "schedule_ride_reminder" to true, "schedule_ride_last_reminder" to true,
            "general_and_news" to false, "alerts_and_incidences" to true), settings)
        assertEquals(listOf(true, false, true, true, false, true), checked())
        assertTrue(f.driver.screen().contains("snackbar_text TextView \"Notification settings saved\""))
    }
}
