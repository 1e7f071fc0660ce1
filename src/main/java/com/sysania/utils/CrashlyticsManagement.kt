/*
 * Reports to Firebase Crashlytics: sets the user id to Encryption.md5 of the username, records
 * caught exceptions as non-fatal, and can force a crash.
 */
package com.sysania.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsManagement {
    fun logUser(username: String?) {
        // A null username leaves the user id unchanged.
        username?.let {
            with(FirebaseCrashlytics.getInstance()) {
                setUserId(Encryption.md5(username))
            }
        }
    }

    fun logErrorNonFatal(e: Exception) {
        with(FirebaseCrashlytics.getInstance()) {
            recordException(e)
        }
    }

    fun testCrash() {
        throw RuntimeException("Test crash")
    }
}
