/*
 * Fetches pages of notifications and marks single notifications as read, receiving the results
 * through its own Get and Read callbacks. notificationIdMarked holds the id between
 * markNotificationRead and the read callback. Only one pending mark is tracked, so a second call
 * before the reply overwrites the first. Every callback hides the progress bar that the request
 * methods show.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getnotifications.ResponseGetNotifications
import com.sysania.domain.mappers.NotificationsMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IMyNotifications
import com.sysania.usecases.device_app.UCPushNotifications
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.utils.DateConverter

class MyNotificationsPresenter : IMyNotifications.Presenter, ShotlCallbacks.Notifications.Get,
    ShotlCallbacks.Notifications.Read {

    private val TAG = "MyNotificationsPresenter"

    private var view: IMyNotifications.View? = null
    private var base: IBase? = null

    private val ucPushNotifications: UCPushNotifications = DependencyProviderUseCases.provideUCPushNotifications()

    /**
     * Null when no mark-as-read request is waiting for a reply.
     */
    private var notificationIdMarked: String? = null

    override fun attachView(base: IBase, view: IMyNotifications.View) {
        this.base = base
        this.view = view
    }

    /**
     * Passes offset and limit through unchanged, with a date string that DateConverter builds from
     * the pattern "yyyy-MM-dd" and the number 30.
     */
    override fun getNotifications(offset: Int, limit: Int) {
        view?.showProgressBar()
        ucPushNotifications.getNotifications(
            offset, limit, DateConverter.getDaybyFormatAndDaysAgo(
                "yyyy-MM-dd",
                30
            ), this
        )
    }

    override fun markNotificationRead(id: String) {
        view?.showProgressBar()

        notificationIdMarked = id

        ucPushNotifications.markNotificationRead(id, this)
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    /**
     * A non-empty result hides the empty message before showing the list; an empty result shows
     * only the message.
     */
    override fun onGetNotificationsSuccess(responseGetNotifications: List<ResponseGetNotifications>) {
        view?.hideProgressBar()

        val notifications = NotificationsMapper.transform(responseGetNotifications).toMutableList()

        if (!notifications.isEmpty()) {
            view?.hideMsgNoNotifications()
            view?.showNotifications(notifications)
        } else {
            view?.showMsgNoNotifications()
        }

    }

    /**
     * Shows the server message as a snackbar.
     */
    override fun onGetNotificationsError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()

        base?.showSnackbar(responseError.message)
    }

    /**
     * Shows a snackbar with a null message.
     */
    override fun onGetNotificationsFail() {
        view?.hideProgressBar()

        base?.showSnackbar(null)
    }

    /**
     * Removes the "new" tag for the remembered id, then clears it; if no id is stored, nothing is
     * removed.
     */
    override fun onReadNotificationSuccess() {
        view?.hideProgressBar()

        notificationIdMarked?.let {
            view?.removeTagNew(it)
        }

        notificationIdMarked = null
    }

    /**
     * Clears the id without touching the view, so the notification keeps its "new" tag.
     */
    override fun onReadNotificationError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()

        notificationIdMarked = null
    }

    /**
     * Same as the error path: the id is cleared and the tag stays.
     */
    override fun onReadNotificationFail() {
        view?.hideProgressBar()

        notificationIdMarked = null
    }
}
