/*
 * Passes notification requests straight to the user repository: a paged fetch, marking one
 * notification as read, and reading or updating the notification settings. Results arrive only
 * through the given callbacks, and nothing is returned or kept here.
 */
package com.sysania.usecases.device_app

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository

class UCPushNotifications {

    private val TAG = UCPushNotifications::class.java.simpleName
    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    /**
     * offset, limit and oldestDate are forwarded unchanged, so their paging meaning is set by the
     * repository.
     */
    fun getNotifications(offset: Int, limit: Int, oldestDate: String, callback: ShotlCallbacks.Notifications.Get) {
        userRepository.getNotifications(offset, limit, oldestDate, callback)
    }

    fun markNotificationRead(id: String, callback: ShotlCallbacks.Notifications.Read) {
        userRepository.markNotificationRead(id, callback)
    }

    fun getNotificationsSettings(callback: ShotlCallbacks.Notifications.GetSettings) {
        userRepository.getNotificationsSettings(callback)
    }

    /**
     * The six flags are forwarded in the order they are received, so callers must match this
     * positional order exactly.
     */
    fun sendNotificationsSettings(imhere: Boolean, noshow: Boolean,
            scheduleRideReminder: Boolean, scheduleRideLastReminder: Boolean,
            generalAlerts: Boolean, serviceAlerts: Boolean, callback: ShotlCallbacks.Notifications.UpdateSettings) {
        userRepository.updateNotificationsSettings(imhere, noshow,
                scheduleRideReminder, scheduleRideLastReminder, generalAlerts, serviceAlerts, callback)
    }

}
