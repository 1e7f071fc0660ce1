package com.sysania.usecases

import com.sysania.usecases.user_profile.UCLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: the credentials are checked before any login is sent. */
@RunWith(RobolectricTestRunner::class)
class UCLoginTest {

    @Test
    fun usernameIsCheckedBeforePassword() {
        assertEquals("USERNAME_INVALID", UCLogin.validateCredentials("ana @example.com", ""))
    }

    @Test
    fun passwordWithASpaceIsInvalid() {
        assertEquals("PASSWORD_INVALID", UCLogin.validateCredentials("ana@example.com", "se cret"))
    }

    @Test
    fun wellFormedCredentialsAreOk() {
        assertEquals("OK", UCLogin.validateCredentials("ana@example.com", "secret1"))
    }
}
