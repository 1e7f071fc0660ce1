/*
 * Declares the local store for the signed-in user's credentials, profile, environment strings and
 * session string. Getters are paired with setters.
 */
package com.sysania.data.datasource.local

import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User

interface ILocalUserDataSource {

    fun storeUsernameToPreferences(username: String)
    fun getUsernameFromPreferences(): String?

    fun storePasswordToPreferences(password: String)
    /**
     * Lookup is keyed by username, while storePasswordToPreferences takes only the password.
     */
    fun getPasswordFromPreferences(username: String): String?

    fun storeUserToPreferences(username: String, password: String, user: User)
    fun deleteUserToPreferences()

    fun setProfile(profile: Profile)
    fun getProfile(): Profile?

    fun setEnvironmentToPreferences(environment: String)
    /**
     * The environment and session getters return non-null Strings, unlike the nullable username
     * and password getters.
     */
    fun getEnvironmentFromPreferences(): String

    fun setEnvironmentToPreferencesV2(environment: String)
    fun getEnvironmentFromPreferencesV2(): String

    fun storeUserSessionToPreferences(session: String)
    fun getUserSessionFromPreferences(): String
}
