/*
 * Starts from the launch screen into local login, asks for a reset by user name, and types the SMS
 * code the server last issued for that user. A new password is typed twice, the dialog is
 * dismissed, and logging in with it must reach the map.
 */
package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J4: a forgotten password is reset with the SMS code and the new one logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class ResetPasswordJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        f.launch().local()
        f.act("tap forgot_password", "type username ${JobFixture.DEMO_USER}", "tap btnSendUsername", "wait 2")
        assertEquals("InsertCodeActivity", f.screen)
        // A new code is requested before typing, so lastSmsCode is read afterwards and the newest
        // code is used.
        f.act("tap btnRequestNewCode", "wait 2")
        f.act("type et_code ${f.store.lastSmsCode(JobFixture.DEMO_USER)}", "tap btnSendCode", "wait 2")
        assertEquals("ResetPasswordActivity", f.screen)
        f.act("type new_password1 fresh5678", "type new_password2 fresh5678", "tap btnAccept", "wait 2", "tap button3")
        assertEquals("LoginActivity", f.screen)
        f.login(password = "fresh5678")
        assertEquals("MapServiceActivity", f.screen)
    }
}
