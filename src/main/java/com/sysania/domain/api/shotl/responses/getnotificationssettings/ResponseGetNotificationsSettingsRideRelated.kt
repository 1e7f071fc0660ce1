/*
 * Four nullable on/off flags for ride-related notifications; null means no value was set, which
 * callers must tell apart from false.
 */
package com.sysania.domain.api.shotl.responses.getnotificationssettings

class ResponseGetNotificationsSettingsRideRelated(){

    /**
     * type
     * $true_false
     * example: true/false
     */
    var im_here: Boolean? = null
        private set
    var no_show: Boolean? = null
        private set
    var schedule_ride_reminder: Boolean? = null
        private set
    var schedule_ride_last_reminder: Boolean? = null
        private set
}
