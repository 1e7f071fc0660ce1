package com.sysania.domain.api.shotl.responses.getnotificationssettings

/**
 *Notifications settings user

● alerts_and_news
○ general_and_news
■ type: $true_false
■ example: true/false

 */

class ResponseGetNotificationsSettingsAlertsNews(){

    /**
     * type
     * $true_false
     * example: true/false
     */
    var general_and_news: Boolean? = null
        private set
    var alerts_and_incidences: Boolean? = null
        private set
}
