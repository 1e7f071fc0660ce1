/*
 * Contract for confirming the prebookings collected in the shopping cart. The presenter is given
 * the cart and ride from the intent, exposes the cart's prebookings and the pickup and dropoff
 * addresses, cancels single items, and confirms them all with an optional card. The view toggles
 * the confirm button and shows the total for a prebooking list.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides

interface IConfirmPrebooking {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
        fun activateButtonConfirm()
        fun deactivateButtonConfirm()
        fun setTotalPrice(shoppingCartPrebookings: List<Prebooking>?)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getPrebookingsInShoppingCart(): List<Prebooking>?
        fun cancelPrebooking(item: Prebooking)
        fun getRouteStopAddressPickup(): String?
        fun getRouteStopAddressDropoff(): String?
        fun finishWithoutConfirm()
        /**
         * cardId defaults to null, as with rideNow when choosing a ride.
         */
        fun confirmPrebookings(cardId: String? = null)
        fun goBackToRequestPrebookings()
        fun getRide(): Ride?
        fun saveShoppingCartAndRideFromIntent(shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides, rideFromIntent: Ride)
        fun isPaymentsEnabled():Boolean
        fun initPaymentFlow()
        fun isPayLaterActivated():Boolean
        fun updatePayLaterRide(payLaterActivated : Boolean)
        fun payLaterAllowed() : Boolean
    }
}
