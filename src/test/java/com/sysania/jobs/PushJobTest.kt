package com.sysania.jobs

import com.onesignal.OneSignal
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J25: OneSignal started with the app; login tags the user and sends the player id; a tapped
 * notification opens LoadingActivity, which logs in again; logout deletes the tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class PushJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun tagPlayerIdAndOpenedNotification() {
        f.launch()
        // The player id is read before login, because the login sends it to the server.
        val player = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId!!
        f.login()
        val user = f.store.userByLogin(JobFixture.DEMO_USER)
        assertEquals(mapOf("user_tag" to user.pushToken), OneSignal.getTags())
        // The user holds exactly this one player id.
        assertEquals(setOf(player), user.playerIds)
        assertTrue(f.store.log().any { it.startsWith("v1 PUT /devices/$player -> 200") })

        // A tapped notification opens LoadingActivity, which logs in again and reaches the map.
        f.act("notification")
        assertEquals("LoadingActivity", f.screen)
        f.act("wait 2")
        assertEquals("MapServiceActivity", f.screen)

        f.act("tap btn_menu", "wait 1", "tap nav_item_text 0", "tap btn_logout", "tap btnYes", "wait 1")
        // After logout no tags remain at all.
        assertEquals(emptyMap<String, String>(), OneSignal.getTags())
    }
}
