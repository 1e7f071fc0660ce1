package com.sysania.jobs

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sysania.shotl.R
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J2: the seeded user logs in from the launch screen and reaches the map; while the server refuses
 * the app's version (NG0033) the mandatory-update dialog shows instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class LoginJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun demoUserLogsInAndReachesTheMap() {
        f.launch()
        assertEquals("LaunchActivity", f.screen)
        // A minimum build of Int.MAX_VALUE makes every app build too old, so this login is refused
        // and the update dialog below appears.
        f.store.minCompilation = Int.MAX_VALUE
        f.login()
        assertEquals("LoginActivity", f.screen)
        assertEquals(f.driver.app.getString(R.string.error_api_144), (f.driver.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Lowering the minimum to 0 lets the retried login through; the refused attempt leaves the
        // user on LoginActivity.
        f.store.minCompilation = 0
        f.act("back", "tap btn_login", "wait 2")
        assertEquals("MapServiceActivity", f.screen)
        assertTrue(f.server.store.log().any { it.startsWith("v1 POST /shotl/client/login -> 200") })
    }
}
