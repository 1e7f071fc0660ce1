package com.sysania.jobs

import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: a mismatch and a wrong old password are refused with their messages; the new password logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class ChangePasswordJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    /**
     * Only the last snackbar line, so an earlier message still listed can't match.
     */
    private fun snackbar() = f.driver.screen().lines().last { "snackbar_text" in it }

    @Test
    fun passwordIsChangedAfterItsErrors() {
        f.loginAsDemo()
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 0", "tap profileChangePassword",
            "type password demo1234", "type new_password1 newpass99", "type new_password2 newpass98", "tap btnUpdate")
        // The mismatch is refused even though the old password is right.
        assert("The passwords do not match" in snackbar())
        // The new passwords now match, so this refusal comes from the wrong old password.
        f.act("type password wrongold", "type new_password2 newpass99", "tap btnUpdate", "wait 2")
        assert("The current password is not correct" in snackbar())
        f.act("type password demo1234", "tap btnUpdate", "wait 2")
        assertEquals("newpass99", f.store.userByLogin(JobFixture.DEMO_USER).password)
        // Accept restarts the app, which logs in again with the stored new password.
        f.act("tap button3", "wait 3")
        assertEquals("MapServiceActivity", f.screen)
    }
}
