/*
 * Contract for adding prebookings to a shopping cart of scheduled rides. The presenter is handed
 * the cart and ride from the launching intent, exposes the marked day, cart and area, loads time
 * ranges for a chosen PrebookingDay and adds a requested hour given as an Int. The view receives
 * hours through setHours, enables or disables the add button, and reports unavailability or
 * errors.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides

interface IAddPrebooking {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
        fun showHours()

        fun setHours(prebookingDay : PrebookingDay)
        fun activateButtonAdd()
        fun deactivateButtonAdd()
        fun showBookingNotAvailable()
        fun showErrorMsg()
        /**
         * Receives the Prebooking the return flow is based on.
         */
        fun startReturnFlowDependsOnOutbound(prebooking: Prebooking)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getDayMarked(): String
        fun getShoppingCartPrebookings(): ShoppingCartScheduleRides?
        fun getTimeRangesByDay(prebookingDay: PrebookingDay)
        fun getArea(): Area?
        fun addPrebooking(requestedHour: Int)
        /**
         * Both update methods take the day list from the intent and return a new PrebookingDay
         * list rather than changing the view.
         */
        fun updateAllowedDays(prebookingsFromIntent: List<PrebookingDay>): List<PrebookingDay>
        fun updateRidesPrebookeds(prebookingsFromIntent: List<PrebookingDay>): List<PrebookingDay>
        fun saveShoppingCartScheduleRidesAndRide(shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides?, rideFromIntent: Ride)
    }
}
