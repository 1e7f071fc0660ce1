/*
 * Four ride push switches: im_here, no_show and two scheduled-ride reminders.
 */
package com.sysania.domain.api.shotl.bodies.updatenotificationssettings

class BodyUpdateNotificationsSettingsRideRelated(
    private val im_here: Boolean,
    private val no_show: Boolean,
    private val schedule_ride_reminder: Boolean,
    private val schedule_ride_last_reminder: Boolean
)
