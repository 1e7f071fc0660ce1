package com.sysania.domain.entities

/**
 * One push notification switch and whether it is on.
 */
class PushNotificationsSettings(var type: TYPE? = null, var enable: Boolean = false) {

    /**
     * A settings object may carry no TYPE at all, because type defaults to null.
     */
    enum class TYPE {
        IMHERE,
        NOSHOW,
        SCHEDULE_RIDE_REMINDER,
        SCHEDULE_RIDE_LAST_REMINDER,
        GENERAL_ALERTS,
        SERVICE_ALERTS
    }
}
