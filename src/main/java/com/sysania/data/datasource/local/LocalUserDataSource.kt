/*
 * Implements the local user store by forwarding each call straight to SharedPreferencesManager.
 * The manager is called on itself, not on an instance held here, so every LocalUserDataSource
 * reaches the same stored values. No method transforms, validates or caches data, and each keeps
 * the nullability that the interface declares. Some calls map onto differently named manager
 * members: environment calls go to the URL environment setters and getters, and session calls go
 * to setUserSession and getUserSession.
 */
package com.sysania.data.datasource.local

import com.sysania.data.datamanager.sharedpreferences.SharedPreferencesManager
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User

class LocalUserDataSource : ILocalUserDataSource {

    override fun storeUsernameToPreferences(username: String) {
        SharedPreferencesManager.storeUsername(username)
    }

    override fun getUsernameFromPreferences(): String? {
        return SharedPreferencesManager.getStoredUsername()
    }

    override fun storePasswordToPreferences(password: String) {
        SharedPreferencesManager.storePassword(password)
    }

    /**
     * Passes the username through unchanged; how it selects the stored password is decided inside
     * the manager.
     */
    override fun getPasswordFromPreferences(username: String): String? {
        return SharedPreferencesManager.getStoredPassword(username)
    }

    /**
     * Stores credentials and the user object in one manager call rather than through the separate
     * username and password setters above.
     */
    override fun storeUserToPreferences(username: String, password: String, user: User) {
        SharedPreferencesManager.storeUser(username, password, user)
    }

    /**
     * Clearing is a single manager call; which stored values it removes is decided there.
     */
    override fun deleteUserToPreferences() {
        SharedPreferencesManager.deleteUser()
    }

    override fun setProfile(profile: Profile) {
        SharedPreferencesManager.setProfile(profile)
    }

    override fun getProfile(): Profile? {
        return SharedPreferencesManager.getProfile()
    }

    override fun setEnvironmentToPreferences(environment: String) {
        SharedPreferencesManager.setUrlEnvironment(environment)
    }

    override fun getEnvironmentFromPreferences(): String {
        return SharedPreferencesManager.getUrlEnvironment()
    }

    override fun setEnvironmentToPreferencesV2(environment: String) {
        SharedPreferencesManager.setUrlEnvironmentV2(environment)
    }

    override fun getEnvironmentFromPreferencesV2(): String {
        return SharedPreferencesManager.getUrlEnvironmentV2()
    }

    override fun storeUserSessionToPreferences(session: String) {
        SharedPreferencesManager.setUserSession(session)
    }

    override fun getUserSessionFromPreferences(): String {
        return SharedPreferencesManager.getUserSession()
    }

}
