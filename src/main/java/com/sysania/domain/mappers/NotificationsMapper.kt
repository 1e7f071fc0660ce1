/*
 * Maps notification responses to MyNotification entities and flattens a notification-settings
 * response into a list of PushNotificationsSettings. The settings mapping always returns six
 * entries in a fixed order: IMHERE, NOSHOW, SCHEDULE_RIDE_REMINDER, SCHEDULE_RIDE_LAST_REMINDER,
 * GENERAL_ALERTS, SERVICE_ALERTS. Each entry is a new object whose type and enable flag are set
 * before it is added.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.getnotifications.ResponseGetNotifications
import com.sysania.domain.api.shotl.responses.getnotificationssettings.ResponseGetNotificationsSettings
import com.sysania.domain.entities.MyNotification
import com.sysania.domain.entities.PushNotificationsSettings

class NotificationsMapper {
    companion object{
        /**
         * Copies id, date, read, title, text and url one-to-one, keeping input order; an empty
         * input gives an empty list.
         */
        fun transform(responseGetNotifications: List<ResponseGetNotifications>): List<MyNotification> {
            val notifications = ArrayList<MyNotification>()
            responseGetNotifications.forEach {
                notifications.add( MyNotification(it.id, it.date, it.read, it.title, it.text, it.url))
            }
            return notifications
        }
        /**
         * The first four entries read the ride_related group and the last two read
         * alerts_and_news. Callers can rely on this fixed position for each type.
         */
        fun transform(responseGetNotificationsSettings: ResponseGetNotificationsSettings): List<PushNotificationsSettings> {
            val pushNotificationSettings = ArrayList<PushNotificationsSettings>()
            val imHere = PushNotificationsSettings()
            imHere.type = PushNotificationsSettings.TYPE.IMHERE
            // A missing ride_related group or a missing flag turns the setting off. For example, a
            // response with no ride_related reports the first four types as disabled.
            imHere.enable = responseGetNotificationsSettings.ride_related?.im_here ?: false
            pushNotificationSettings.add(imHere)
            val noShow = PushNotificationsSettings()
            noShow.type = PushNotificationsSettings.TYPE.NOSHOW
            noShow.enable = responseGetNotificationsSettings.ride_related?.no_show ?: false
            pushNotificationSettings.add(noShow)
            val scheduleRideReminder = PushNotificationsSettings()
            scheduleRideReminder.type = PushNotificationsSettings.TYPE.SCHEDULE_RIDE_REMINDER
            scheduleRideReminder.enable = responseGetNotificationsSettings.ride_related?.schedule_ride_reminder ?: false
            pushNotificationSettings.add(scheduleRideReminder)
            val scheduleRideLastReminder = PushNotificationsSettings()
            scheduleRideLastReminder.type = PushNotificationsSettings.TYPE.SCHEDULE_RIDE_LAST_REMINDER
            scheduleRideLastReminder.enable = responseGetNotificationsSettings.ride_related?.schedule_ride_last_reminder ?: false
            pushNotificationSettings.add(scheduleRideLastReminder)
            val generalAlerts = PushNotificationsSettings()
            generalAlerts.type = PushNotificationsSettings.TYPE.GENERAL_ALERTS
            // General alerts comes from general_and_news and service alerts from
            // alerts_and_incidences. Both fall back to false in the same way.
            generalAlerts.enable = responseGetNotificationsSettings.alerts_and_news?.general_and_news ?: false
            pushNotificationSettings.add(generalAlerts)
            val serviceAlerts = PushNotificationsSettings()
            serviceAlerts.type = PushNotificationsSettings.TYPE.SERVICE_ALERTS
            serviceAlerts.enable = responseGetNotificationsSettings.alerts_and_news?.alerts_and_incidences ?: false
            pushNotificationSettings.add(serviceAlerts)
            return pushNotificationSettings
        }
    }
}
