/*
 * Declares the notifications contract: Presenter fetches notifications a page at a time and marks
 * one read by id, and View shows the list or an empty message.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.MyNotification

interface IMyNotifications {

    interface View{
        fun showProgressBar()
        fun hideProgressBar()
        fun showMsgNoNotifications()
        fun hideMsgNoNotifications()
        fun showNotifications(myNotifications: MutableList<MyNotification>)
        fun goToLink(url: String)
        fun markNotification(id: String)
        /**
         * Takes the id of a notification that has been marked, so its new tag can be removed
         * without reloading the list.
         */
        fun removeTagNew(notificationIdMarked: String)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getNotifications(offset: Int, limit: Int)
        fun markNotificationRead(id: String)
    }
}
