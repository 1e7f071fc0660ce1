package com.sysania.utils

/**
 * Wrapper over android.util.Log: debug and info lines are printed only in debug builds.
 */
object Log {
    fun d(tag: String, msg: String) {
        if (Config.isDebug) android.util.Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (Config.isDebug) android.util.Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        android.util.Log.e(tag, msg)
    }

    fun getStackTraceString(t: Throwable): String = android.util.Log.getStackTraceString(t)
}
