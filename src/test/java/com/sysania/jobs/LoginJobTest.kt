package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J2: the seeded user logs in from the launch screen and reaches the map. */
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
        f.login()
        assertEquals("MapServiceActivity", f.screen)
        assertTrue(f.server.store.log().any { it.startsWith("v1 POST /shotl/client/login -> 200") })
    }
}
