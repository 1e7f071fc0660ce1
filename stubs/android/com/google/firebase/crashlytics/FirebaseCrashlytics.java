/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real one
 * throws unless Firebase is set up with the maker's project keys, which the project doesn't hold.
 * Only the members the app calls; it writes to android.util.Log instead of sending reports.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
