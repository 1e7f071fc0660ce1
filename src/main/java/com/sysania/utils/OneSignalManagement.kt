package com.sysania.utils

import com.onesignal.OneSignal

object OneSignalManagement {
    fun sendTag(key: String, value: String?) {
        OneSignal.sendTag(key, value)
    }

    fun deleteTag(key: String) {
        OneSignal.deleteTag(key)
    }
}
