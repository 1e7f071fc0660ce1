/*
 * Two push switches: general news, and alerts and incidences.
 */
package com.sysania.domain.api.shotl.bodies.updatenotificationssettings

class BodyUpdateNotificationsSettingsAlertsNews(private val general_and_news: Boolean, private val alerts_and_incidences: Boolean)
