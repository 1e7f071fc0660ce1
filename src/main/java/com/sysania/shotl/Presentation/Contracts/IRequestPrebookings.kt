/*
 * Declares the prebooking cart contract: the Presenter takes a cart, which may be null, and a Ride
 * from an Intent. It deletes entries, checks whether the cart is empty, and then either requests
 * the prebookings or finishes without a request. View toggles the request button and the empty
 * message.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides

interface IRequestPrebookings {

    interface View{
        fun deactivateButtonRequest()
        fun activateButtonRequest()
        fun deletePrebooking(prebooking: Prebooking)
        fun showProgressBar()
        fun hideProgressBar()
        fun showMsgNoPrebookings()
        fun hideMsgNoPrebookings()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun deletePrebooking(prebooking: Prebooking)
        fun getPrebookingsCountAndGoToAddPrebooking()
        fun saveShoppingCartAndRideFromIntent(shoppingCartFromIntent: ShoppingCartScheduleRides?, rideFromIntent: Ride)
        fun checkIfCartIsEmpty()
        fun requestPrebookings()
        /**
         * The return type is nullable, so callers must handle a missing list as well as an empty
         * one.
         */
        fun getPrebookingsFromCart(): MutableList<Prebooking>?
        fun finishWithoutRequest()
    }
}
