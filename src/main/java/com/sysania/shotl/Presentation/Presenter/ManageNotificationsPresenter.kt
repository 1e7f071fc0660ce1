/*
 * Loads and saves the user's push-notification switches through a use case from
 * DependencyProviderUseCases, with this presenter as the callback for both requests. Each request
 * shows the progress bar and every callback hides it. Fetched settings are mapped to
 * PushNotificationsSettings before the view updates its switches. Errors show the API message
 * through base.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getnotificationssettings.ResponseGetNotificationsSettings
import com.sysania.domain.entities.PushNotificationsSettings
import com.sysania.domain.mappers.NotificationsMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IManageNotifications
import com.sysania.usecases.injection.DependencyProviderUseCases

class ManageNotificationsPresenter : IManageNotifications.Presenter, ShotlCallbacks.Notifications.GetSettings,
        ShotlCallbacks.Notifications.UpdateSettings {

    private val TAG = ManageNotificationsPresenter::class.java.simpleName

    private var base: IBase? = null
    private var view: IManageNotifications.View? = null

    private val ucPushNotifications = DependencyProviderUseCases.provideUCPushNotifications()

    override fun attachView(base: IBase, view: IManageNotifications.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        base = null
        view = null
    }

    override fun getNotificationsSettings() {
        view?.showProgressBar()
        ucPushNotifications.getNotificationsSettings(this)
    }

    /**
     * Sends all six switch values in one request, so changing one switch resubmits the other five
     * exactly as the caller passes them.
     */
    override fun updateNotificationsSettings(imhere: Boolean, noshow: Boolean, scheduleRideReminder: Boolean,
                                             scheduleRideLastReminder: Boolean, generalAlerts: Boolean, serviceAlerts: Boolean) {
        view?.showProgressBar()
        ucPushNotifications.sendNotificationsSettings(imhere, noshow, scheduleRideReminder, scheduleRideLastReminder,
                generalAlerts, serviceAlerts, this)
    }

    /**
     *
     * ShotlCallbacks.Notifications.GetSettings
     * ShotlCallbacks.Notifications.UpdateSettings
     */

    override fun onGetNotificationsSettingsSuccess(responseGetNotificationsSettings: ResponseGetNotificationsSettings) {
        view?.hideProgressBar()
        var notificationsSettings: List<PushNotificationsSettings> = NotificationsMapper.transform(responseGetNotificationsSettings)
        view?.updateSwitchs(notificationsSettings)
        // Listeners are attached only after the switches hold the fetched values, so after a
        // failed fetch they are never attached.
        view?.setListeners()
    }

    override fun onGetNotificationsSettingsError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()
        base?.showSnackbar(responseError.message)
    }

    /**
     * Fail callbacks carry no error object, so null is passed as the message and base chooses what
     * to show.
     */
    override fun onGetNotificationsSettingsFail() {
        view?.hideProgressBar()
        base?.showSnackbar(null)
    }

    override fun onUpdateNotificationsSettingsSuccess() {
        view?.hideProgressBar()
        view?.showSnackbar("UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY")
    }

    override fun onUpdateNotificationsSettingsError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()
        base?.showSnackbar(responseError.message)
    }

    override fun onUpdateNotificationsSettingsFail() {
        view?.hideProgressBar()
        base?.showSnackbar(null)
    }


}
