/*
 * Callbacks for requesting, confirming and cancelling an immediate ride. Each nested interface
 * adds the outcomes of one step. The shared members report errors, progress and an invalid
 * session.
 */
package com.sysania.usecases.rides

interface CallbackRideNow {
    interface New : CallbackRideNow {
        fun rideNowRequested()

        fun showShotlNotPossible(msg: String?)

        fun showShotlNotPossibleOutOfSchedule(msg: String?)

        fun showShotlNotPossibleServiceUnavailable(msg: String?)

        fun showServiceAlreadyInProgress()
    }

    interface Confirm : CallbackRideNow {
        fun rideConfirmed()

        fun rideNotConfirmed()

        fun showShotlNotPossible(msg: String?)

    }

    interface Cancel : CallbackRideNow {
        fun rideCancelled()
    }

    fun showError(msg: String?)

    fun goToError()

    fun showProgressBar()

    fun hideProgressBar()

    fun invalidSession()
}
