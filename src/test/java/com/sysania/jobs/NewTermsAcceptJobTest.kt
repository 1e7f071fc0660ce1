/*
 * Publishes new terms on the seeded server before launch, logs in, and follows the map's redirect
 * to the new-terms screen, then reviews, ticks the checkbox and accepts. The last check compares
 * the server's current terms version with the one stored on the demo user, proving the acceptance
 * was saved.
 */
package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J5: new terms that can't wait: the map sends the user to them, and accepting saves them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class NewTermsAcceptJobTest {
    /**
     * publishNewTerms(false) is the case that can't wait, so the new-terms screen must offer no
     * Not now button.
     */
    private val f = JobFixture { seedDemo(); publishNewTerms(false) }

    @After
    fun tearDown() = f.stop()

    @Test
    fun newTermsAreAcceptedFromTheMap() {
        f.launch().login()
        assertEquals("NewTermsAndConditionsActivity", f.screen)
        assertFalse(f.driver.views().any { it.id == f.driver.idOf("btnNotNow") })
        f.act("tap btnReviewTerms", "tap btnAccept")
        assertEquals("AcceptTermsAndConditionsActivity", f.screen)
        f.act("tap checkbox_terms", "tap btnAccept", "wait 2")
        println(f.driver.screen())
        assertEquals("MapServiceActivity", f.screen)
        assertEquals(f.store.termsVersion, f.store.userByLogin(JobFixture.DEMO_USER).termsVersion)
    }
}
