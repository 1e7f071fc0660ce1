/*
 * Pairs the ride-related and alerts-and-news notification setting blocks, each null until set.
 */
package com.sysania.domain.api.shotl.responses.getnotificationssettings

class ResponseGetNotificationsSettings(){

    var ride_related: ResponseGetNotificationsSettingsRideRelated? = null
        private set
    var alerts_and_news: ResponseGetNotificationsSettingsAlertsNews? = null
        private set
}
