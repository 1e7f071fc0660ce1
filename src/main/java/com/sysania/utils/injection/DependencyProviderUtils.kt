/*
 * Lazily creates one shared Handler and returns that same instance on every later call.
 */
package com.sysania.utils.injection

import android.os.Handler

class DependencyProviderUtils {
    companion object {
        private const val TAG = "DependencyProviderUtils"
        private var handler: Handler? = null
        fun provideHandler() : Handler {
            if(handler == null)
                // Handler() binds to the Looper of whichever thread makes the first call.
                handler = Handler()
            return handler as Handler
        }
    }
}
