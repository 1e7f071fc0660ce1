/*
 * Contract for choosing a ride. The presenter holds a Ride saved from the launching intent and
 * updates it as the user toggles the RT schedule flag, wheelchair and pay-later and sets the
 * passenger count, then either schedules it or books it now. The view enables or disables the
 * schedule, Shotl and wheelchair controls and explains why a ride is not possible or already in
 * progress.
 */
package com.sysania.shotl.Presentation.Contracts

import android.content.Context

import com.sysania.domain.entities.Price
import com.sysania.domain.entities.Ride

interface IChooseRide {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
        fun activateButtonScheduleRide()
        fun deactivateButtonScheduleRide()
        fun activateButtonShotl()
        fun deactivateButtonShotl()
        /**
         * Each not-possible variant carries the reason to show; null or empty shows a generic error.
         */
        fun showShotlNotPossible(price : String?)
        /**
         * Reason-specific variants of showShotlNotPossible, taking the same optional price string.
         */
        fun showShotlNotPossibleOutOfSchedule(price : String?)
        fun showShotlNotPossibleRideUnavailable(price : String?)
        fun activateWheelchair()
        fun deactivateWheelchair()
        fun hideWheelchair()
        fun showWheelchair()
        fun showPopupInfoNoWheelchair()
        fun showRideAlreadyInProgress()
    }
    interface Presenter : BasePresenter{
        fun attachView(base: IBase, view: IChooseRide.View)
        fun saveNewRideFromIntent(rideFromIntent: Ride)
        fun getRide(): Ride
        fun getPrice(): Price?
        fun printWheelchairByArea()
        fun updateRTScheduleRide(rtActivated : Boolean)
        fun updateWheelchairInRide(isWheelchair : Boolean)
        fun updatePassengersInRide(passengers : Int)
        fun updatePayLaterRide(payLaterActivated : Boolean)
        fun scheduleRide()
        /**
         * cardId defaults to null, so a caller can book without passing a card.
         */
        fun rideNow(cardId: String? = null)
        fun isRideNowEnabled():Boolean
        fun isScheduleEnabled():Boolean
        fun isPaymentsEnabled():Boolean
        fun checkRideActive()
        fun payLaterAllowed() : Boolean
        /**
         * The only presenter method in this contract that needs an Android Context.
         */
        fun checkRideAvailabilityToInitPaymentFlow(context: Context)
    }
}
