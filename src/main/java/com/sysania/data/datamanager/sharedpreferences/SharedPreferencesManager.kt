/*
 * Keeps the signed-in user's credentials, profile, environment URLs and build number in one lazily
 * opened ObscuredSharedPreferences file, and keeps the session string only in a companion field in
 * memory. Every accessor goes through getPreferences, so Config.context must be set before the
 * first call. Username and password pass through AESCrypt.encrypt on write and AESCrypt.decrypt on
 * read, while the profile is stored as Gson JSON. storeUser and deleteUser pair up at login and
 * logout: they set or delete the user_tag push tag and set or clear the session.
 */
package com.sysania.data.datamanager.sharedpreferences

import android.content.Context
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User
import com.sysania.utils.Config
import com.sysania.utils.CrashlyticsManagement
import com.sysania.utils.Log
import com.sysania.utils.OneSignalManagement
import com.google.gson.JsonParser

class SharedPreferencesManager {
    companion object {
        private const val TAG = "SharedPreferencesManager"

        private const val namePreferences = "Shotl"
        private var sSharedPreferences: ObscuredSharedPreferences? = null

        private const val namePreferencesUsername = "username"
        private const val namePreferencesPassword = "password"
        private const val namePreferencesProfile = "profile"

        private const val namePreferencesUrlEnvironment = "url_environment"
        private const val namePreferencesUrlEnvironmentV2 = "url_environment_v2"

        /**
         * Never written to the preferences file, so after a process restart it stays null until
         * storeUser or setUserSession runs again.
         */
        private var sessionUser: String? = null

        /**
         * Opens the file in private mode only on the first call; later calls return the cached
         * instance.
         */
        private fun getPreferences(): ObscuredSharedPreferences {
            if (sSharedPreferences == null) {
                sSharedPreferences = ObscuredSharedPreferences
                        .getPrefs(
                                Config.context,
                                namePreferences,
                                Context.MODE_PRIVATE)
            }

            return sSharedPreferences!!
        }

        /**
         * True only when both the username and password keys hold a value; the values are neither
         * decrypted nor compared. getUserSession depends on this check.
         */
        private fun userExists(): Boolean {
            val username = getPreferences().getString(namePreferencesUsername, null)
            val password = getPreferences().getString(namePreferencesPassword, null)

            return username != null && password != null
        }

        fun storeUser(username: String, password: String, user: User) {
            // Tags the push registration with the user's push token under user_tag; deleteUser
            // removes the same tag.
            OneSignalManagement.sendTag("user_tag", user.push_token)

            val usernameEncrypted = AESCrypt.encrypt(username)
            val passwordEncrypted = AESCrypt.encrypt(password)

            getPreferences().edit()
                    .putString(namePreferencesUsername, usernameEncrypted)?.apply()
            getPreferences().edit()
                    .putString(namePreferencesPassword, passwordEncrypted)?.apply()

            sessionUser = user.session

            // The profile key is written only when user.profile is non-null, so a user without a
            // profile keeps whatever profile was stored before.
            user.profile?.let { profile ->
                getPreferences().edit()
                        .putString(namePreferencesProfile, DependencyProviderData.provideGson().toJson(profile))
                        ?.apply()
            }

            CrashlyticsManagement.logUser(username)
        }

        fun storeUsername(username: String) {
            val usernameEncrypted = AESCrypt.encrypt(username)

            getPreferences().edit()
                    .putString(namePreferencesUsername, usernameEncrypted)?.apply()
        }

        fun storePassword(password: String) {
            val passwordEncrypted = AESCrypt.encrypt(password)

            getPreferences().edit()
                    .putString(namePreferencesPassword, passwordEncrypted)?.apply()
        }

        fun getStoredUsername(): String? {
            val usernameEncrypted = getPreferences().getString(namePreferencesUsername, null)

            return AESCrypt.decrypt(usernameEncrypted)
        }

        /**
         * Returns the stored password only for a matching username: with ana stored, passing ana
         * gives the password, while bob or null gives null.
         */
        fun getStoredPassword(username: String?): String? {
            val usernameEncrypted = getPreferences().getString(namePreferencesUsername, null)
            val passwordEncrypted = getPreferences().getString(namePreferencesPassword, null)

            val usernameSaved = AESCrypt.decrypt(usernameEncrypted)
            val passwordSaved = AESCrypt.decrypt(passwordEncrypted)

            if (username != null && username == usernameSaved) {
                return passwordSaved
            } else {
                return null
            }

        }

        fun setUserSession(session: String?) {
            // A null session is kept as the empty string, the same value getUserSession returns
            // when there is no session.
            sessionUser = session ?: ""
        }

        fun getUserSession(): String {
            // Returns the empty string unless credentials are stored and a session was set; after
            // deleteUser the field is null, so this also yields the empty string.
            if (userExists() && sessionUser != null) {
                return sessionUser!!
            } else {
                return ""
            }
        }

        fun getProfile(): Profile? {
            val profileString = getPreferences().getString(namePreferencesProfile, null)

            // The text is first parsed into a JsonElement and then mapped to Profile by the shared
            // Gson; a missing key gives null.
            profileString?.let {
                val jsonElement = JsonParser.parseString(it)

                return DependencyProviderData.provideGson().fromJson(jsonElement, Profile::class.java)
            }

            return null
        }

        /**
         * A null profile is written as the JSON text null, which getProfile reads back as null
         * rather than as a missing key.
         */
        fun setProfile(profile: Profile?) {
            getPreferences().edit()
                    .putString(namePreferencesProfile, DependencyProviderData.provideGson().toJson(profile))
                    ?.apply()
        }

        fun setUrlEnvironment(url: String?) {
            // url must be non-null, because the !! throws before anything is written.
            getPreferences().edit().putString(namePreferencesUrlEnvironment, url!!)?.apply()
        }

        fun getUrlEnvironment(): String {
            // Falls back to the empty string when the key is absent, and orEmpty also turns a null
            // result into the empty string.
            return getPreferences().getString(namePreferencesUrlEnvironment, "").orEmpty()
        }

        fun  setUrlEnvironmentV2(url: String?) {
            getPreferences().edit().putString(namePreferencesUrlEnvironmentV2, url!!)?.apply()
        }

        fun getUrlEnvironmentV2(): String {
            return getPreferences().getString(namePreferencesUrlEnvironmentV2, "").orEmpty()
        }

        /**
         * Removes only the user keys, so the environment URLs and the build number remain after
         * logout.
         */
        fun deleteUser() {
            OneSignalManagement.deleteTag("user_tag")

            getPreferences().edit().remove(namePreferencesUsername).apply()
            getPreferences().edit().remove(namePreferencesPassword).apply()
            getPreferences().edit().remove(namePreferencesProfile).apply()

            sessionUser = null
        }

        fun storeBuild(build: Int) {
            getPreferences().edit().putInt(Config.NAME_PREFERENCES_BUILD, build).apply()
        }

        fun getBuild(): Int {
            // Returns 0 when no build was stored; any exception from the read is logged and also
            // yields 0.
            try {
                return getPreferences().getInt(Config.NAME_PREFERENCES_BUILD, 0)
            } catch (ex: Exception) {
                Log.d(TAG, ex.toString())
            }

            return 0
        }

    }
}
