/*
 * Splits six notification flags into two groups: the first four go to ride_related and the last
 * two go to alerts_and_news.
 */
package com.sysania.domain.api.shotl.bodies.updatenotificationssettings

class BodyUpdateNotificationsSettings(imHere: Boolean, noShow: Boolean, scheduleRideReminder: Boolean, scheduleRideLastReminder: Boolean, generalAndNews: Boolean, alertsAndIncidences: Boolean) {
    /**
     * Unlike the other bodies, both groups are public vals, so callers can read them back.
     */
    val ride_related: BodyUpdateNotificationsSettingsRideRelated = BodyUpdateNotificationsSettingsRideRelated(imHere, noShow, scheduleRideReminder, scheduleRideLastReminder)
    val alerts_and_news: BodyUpdateNotificationsSettingsAlertsNews = BodyUpdateNotificationsSettingsAlertsNews(generalAndNews, alertsAndIncidences)
}
