/*
 * Checks that SharedPreferencesManager keeps a login, a profile and both server environments
 * across a simulated process restart. setUp hands Config the Robolectric application and clears
 * the manager's static fields. The test then stores values and clears those fields again through
 * freshStart, so every value read back must come from the preferences file rather than memory. The
 * last assertions scan the raw "Shotl" preferences for the plaintext username and password.
 */
package com.sysania.data

import android.content.Context
import com.sysania.data.datamanager.sharedpreferences.SharedPreferencesManager
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User
import com.sysania.utils.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What SharedPreferencesManager stores must be there again after the process restarts, with the
 * credentials kept encrypted in the preferences file.
 */
@RunWith(RobolectricTestRunner::class)
class SharedPreferencesManagerTest {

    @Before
    fun setUp() {
        // Config has to hold a context before the manager opens its preferences.
        Config.setShotlApplicationContext(RuntimeEnvironment.getApplication())
        freshStart()
    }

    /** A new process starts with the manager's in-memory state empty. */
    private fun freshStart() {
        val manager = SharedPreferencesManager::class.java
        // Field.set with a null receiver only works for static fields; if a field is renamed,
        // getDeclaredField throws NoSuchFieldException and setUp fails.
        for (name in listOf("sSharedPreferences", "sessionUser")) {
            manager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun storedUserProfileAndEnvironmentAreReadBackAfterARestart() {
        SharedPreferencesManager.storeUser("ana@example.com", "s3cret-pass",
                User("SESSION", "push", Profile(fullname = "Ana", email = "ana@example.com", wheelchair = true)))
        SharedPreferencesManager.setUrlEnvironment("http://127.0.0.1:27072/")
        SharedPreferencesManager.setUrlEnvironmentV2("http://127.0.0.1:19000/")

        // Drops the cached preferences and session, so each read below goes back to the stored
        // file.
        freshStart()

        assertEquals("ana@example.com", SharedPreferencesManager.getStoredUsername())
        assertEquals("s3cret-pass", SharedPreferencesManager.getStoredPassword("ana@example.com"))
        assertEquals("Ana", SharedPreferencesManager.getProfile()?.fullname)
        assertEquals(true, SharedPreferencesManager.getProfile()?.wheelchair)
        assertEquals("http://127.0.0.1:27072/", SharedPreferencesManager.getUrlEnvironment())
        assertEquals("http://127.0.0.1:19000/", SharedPreferencesManager.getUrlEnvironmentV2())
        // The session lives in memory only.
        assertEquals("", SharedPreferencesManager.getUserSession())

        // Opens the same file through the platform API, without going through the manager.
        val raw = RuntimeEnvironment.getApplication().getSharedPreferences("Shotl", Context.MODE_PRIVATE).all
        // The test fails if any stored value's string form contains the password or the username,
        // so both must be written in an encoded form.
        assertFalse(raw.values.any { it.toString().contains("s3cret-pass") || it.toString().contains("ana@example.com") })
    }
}
