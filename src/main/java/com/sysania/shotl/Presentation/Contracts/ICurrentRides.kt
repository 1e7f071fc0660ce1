/*
 * Contract for the list of current rides. The presenter loads them, cancels one, and handles
 * payment, pay-later and card changes for a given ride. The view shows the list or a no-rides
 * message, removes a ride row, and opens per-ride popups for deletion and payment method changes.
 * Each payment call takes the Ride it acts on, because the list holds several rides.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride

interface ICurrentRides{
    interface View{
        fun showCurrentRides(list: List<Ride>?)
        fun showMsgNoCurrentRides()
        fun hideMsgNoCurrentRides()
        fun showProgressBar()
        fun hideProgressBar()
        fun removeRideUI(ride: Ride)
        fun openPopupDeleteCurrentRide(ride: Ride)
        fun clickChangePaymentMethod(ride: Ride)
        fun openPopupChangePaymentMethod(ride: Ride)
        fun closePopupChangePaymentMethod()
        fun updatePopupChangePaymentMethodWithOK(status : PaymentsRideProperties.STATUS)
        fun updatePopupChangePaymentMethodWithError(message : String?)
    }

    interface Presenter : BasePresenter{
        fun attachView(base: IBase, view : View)
        fun getCurrentRides()
        fun cancelCurrentRide(ride: Ride)
        fun initPaymentFlow(ride: Ride)
        fun isPaymentsEnabled(ride: Ride):Boolean
        fun payLater(ride: Ride)
        fun clickChangePaymentMethod(ride: Ride)
        fun updateCard(ride: Ride, cardId: String)
    }
}
