/*
 * Contract for the main screen: the presenter connects and disconnects the location provider,
 * stops location updates, checks GPS and payments in the current area, and refreshes the profile,
 * while the view draws profile data, toggles the confirmed-car panel and shows the GPS dialog,
 * payments navigation or a no-payment popup.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Profile

interface IMain{
    interface View{
        fun drawProfileData(profile: Profile)
        fun showProgressBar()
        fun hideProgressBar()
        fun showCarConfirmedActivity()
        fun hideCarConfirmedActivity()
        fun showDialogGPS()
        fun setNavPayments()
        fun unSetDrawer()
        fun showPopupNoPaymentInThisArea()
    }
    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: IMain.View)
        fun connectLocationProvider()
        fun disconnectLocationProvider()
        fun stopRunnable()
        fun stopLocationsUpdates()
        fun checkPaymentsInThisArea()
        fun openPayments()
        fun updateProfile()
        /**
         * Named like queries, these three return Unit, so any result reaches the caller through
         * view or IBase calls.
         */
        fun isGPSEnabled()
        fun isCancelFormEnable()
        fun isTypeFormEnabled()
    }
}
