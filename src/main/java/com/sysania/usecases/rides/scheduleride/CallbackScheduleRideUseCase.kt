/*
 * Declares what a schedule-ride use case calls back into: a shared base for progress, snackbar and
 * error navigation, and one sub-interface per operation (requesting, confirming and adding
 * prebookings), so a presenter implements the base plus only the results of the operations it
 * drives.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride

interface CallbackScheduleRideUseCase {
    fun showProgressBar()
    fun hideProgressBar()
    fun showSnackbar(msg: String?)
    fun goToError()

    interface IRequestPrebookingsCallback: CallbackScheduleRideUseCase{
        fun prebookingsRequestedsSuccessfully(ride: Ride, shoppingCart: ShoppingCartScheduleRides)
    }

    interface IConfirmPrebookingCallback: CallbackScheduleRideUseCase {
        fun prebookingsConfirmedsSuccessfully()
    }

    interface IAddPrebookingCallback: CallbackScheduleRideUseCase {
        fun printHours(prebookingDayMarked: PrebookingDay)
        fun prebookingAddedToCartSuccessfully(ride: Ride, shoppingCart: ShoppingCartScheduleRides)
        fun showErrorMsg()
        fun showPrebookingNotAvailable()
    }
}
