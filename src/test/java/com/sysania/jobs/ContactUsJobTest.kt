/*
 * Logs in as the demo user, opens the drawer's contact entry, and checks the area's phone number,
 * email and hours. It then checks the dial and send intents and the in-app web page opened from
 * the extra-information link. Finally it returns to the map and moves the GPS into the overlap of
 * two areas. It checks that a spinner appears there, and that choosing the second area swaps the
 * contact data and hides that area's missing link.
 */
package com.sysania.jobs

import android.content.Intent
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J21: the area's contact data; call, email and the extra-information page; where two areas
 * overlap, a spinner to choose one, whose missing link is hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class ContactUsJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    /**
     * Returns null when no view with that id is on the current screen; the hidden-view assertions
     * rely on this.
     */
    private fun shown(id: String) = f.driver.views().firstOrNull { it.id == f.driver.idOf(id) }
    /**
     * The cast makes a missing view, or one that is not a TextView, fail the test at this point.
     */
    private fun text(id: String) = (shown(id) as TextView).text.toString()

    @Test
    fun contactDataCallMailLinkAndAreas() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 5", "wait 1")
        assertEquals(listOf("+34 930 000 001", "lescorts@mobility.example", "Mon-Fri 08:00-20:00"),
            listOf(text("phone_numer"), text("email"), text("contact_times")))
        // With a single area at the starting position, no area spinner is shown.
        assertEquals(null, shown("sp_areas"))

        f.act("tap relative_call_us", "tap layout_contact_email")
        // Both taps leave the app and are recorded in order on driver.outside, so the last two
        // entries are the dial intent and then the mail intent.
        val (dial, mail) = f.driver.outside.takeLast(2)
        assertEquals(Intent.ACTION_DIAL to "tel:+34 930 000 001", dial.action to dial.data.toString())
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("lescorts@mobility.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        f.act("tap txt_external_info_url")
        assertEquals("https://mobility.example/lescorts", shadowOf(f.driver.views().filterIsInstance<WebView>().single()).lastLoadedUrl)

        // Where Les Corts and Sants overlap, both are offered; Sants has no extra-information link.
        f.act("tap up", "tap up", "gps 41.3760 2.1300", "tap btn_menu", "wait 1", "tap nav_item_text 5", "wait 1")
        val areas = shown("sp_areas") as Spinner
        // Reads every spinner item by position, so both their order and their count are checked.
        assertEquals(listOf("Les Corts", "Sants"), (0 until areas.count).map { areas.getItemAtPosition(it) })
        f.act("type sp_areas Sants")
        // The contact data changes with the selected area.
        assertEquals("+34 930 000 002", text("phone_numer"))
        assertEquals(null, shown("txt_external_info_url"))
    }
}
