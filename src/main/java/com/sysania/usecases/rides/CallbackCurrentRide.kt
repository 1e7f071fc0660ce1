/*
 * Callbacks for current-ride checks; CheckRideActive adds whether a ride is active.
 */
package com.sysania.usecases.rides

interface CallbackCurrentRide {

    interface CheckRideActive : CallbackCurrentRide {
        fun noRideActive()
        fun thereIsARideActive()
    }

    fun invalidSession()
}
