/*
 * Opens the notifications inbox from the drawer for the demo user, whose two server notifications
 * arrive unread. Tapping the first row must mark the newest one read on the server and drop one
 * new badge. Its link then opens a web screen loaded with that notification's url.
 */
package com.sysania.jobs

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J16: the inbox shows the server's notifications newest first; tapping an unread one marks it read; a link opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class NotificationsJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    /**
     * Collects every view the driver lists with the given id, one per row for row-level ids such
     * as holder_title or holder_new.
     */
    private fun all(id: String) = f.driver.views().filter { it.id == f.driver.idOf(id) }

    @Test
    fun inboxReadAndLink() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 3", "tap relative_my_notifications", "wait 1")
        assertEquals(listOf("New stop in Sants", "Welcome"), all("holder_title").map { (it as TextView).text.toString() })
        assertEquals(2, all("holder_new").size)

        f.act("tap holder 0", "wait 1")
        val newest = f.store.userByLogin(JobFixture.DEMO_USER).notifications.maxByOrNull { it.date }!!
        assertTrue(newest.read)
        assertEquals(1, all("holder_new").size)
        // The older notification, in the second row, keeps its new badge visible.
        assertEquals(View.VISIBLE, all("holder")[1].findViewById<View>(f.driver.idOf("holder_new")).visibility)

        f.act("tap holder_link")
        assertEquals("MyNotificationLinkActivity", f.screen)
        assertEquals(newest.url, shadowOf(f.driver.views().filterIsInstance<WebView>().single()).lastLoadedUrl)
    }
}
