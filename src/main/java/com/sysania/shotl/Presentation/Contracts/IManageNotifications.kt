/*
 * Contract for notification preferences: the presenter loads the settings and saves six Boolean
 * toggles, and the view updates its switches, sets listeners and shows snackbars.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.PushNotificationsSettings

interface IManageNotifications {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
        fun updateSwitchs(listSettings : List<PushNotificationsSettings>)
        fun setListeners()
        fun showSnackbar(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getNotificationsSettings()
        /**
         * All six toggles are positional Booleans of the same type, so passing them by name avoids
         * silently swapping two.
         */
        fun updateNotificationsSettings(imhereTurn : Boolean, noshowTurn : Boolean, scheduleRideReminderTurn : Boolean,
                                        scheduleRideLastReminderTurn : Boolean, generalAlertsTurn : Boolean, serviceAlertsTurn : Boolean )
    }
}
