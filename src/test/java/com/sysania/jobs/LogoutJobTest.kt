/*
 * Logs the demo user in, then opens the drawer's first item and logs out through its confirmation
 * popup. The checks run in order: the push tag is present before, then the login screen, a 200
 * logout in the server log and the tag gone. A restart must then open on the launch screen, so
 * nothing of the user survives.
 */
package com.sysania.jobs

import com.onesignal.OneSignal
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J20: logging out forgets the stored user and its push tag; the next start shows the launch screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class LogoutJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun logoutForgetsTheUser() {
        f.loginAsDemo()
        assertTrue(OneSignal.getTags().containsKey("user_tag"))
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 0", "tap btn_logout", "tap btnYes", "wait 1")
        assertEquals("LoginActivity", f.screen)
        assertTrue(f.store.log().any { it.startsWith("v1 POST /shotl/client/logout -> 200") })
        assertFalse(OneSignal.getTags().containsKey("user_tag"))
        f.restart()
        assertEquals("LaunchActivity", f.screen)
    }
}
