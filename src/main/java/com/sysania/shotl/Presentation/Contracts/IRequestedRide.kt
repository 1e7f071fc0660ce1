/*
 * Declares the contract for a ride quote before booking: the Presenter holds a Ride saved from an
 * Intent and exposes its pickup and dropoff points, routes, minute timings and seconds left to
 * book, then confirms. The View toggles the confirm button and shows a nullable not-possible
 * message.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.ShotlRoute

interface IRequestedRide {

    interface View{
        fun deactivateButton()
        fun activateButton()
        fun showShotlNotPossible(message: String?)
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getDesiredPickupLocation(): ShotlLocation?
        fun getSecondsToBook(): Int
        fun getShotlRoutesOfRide(): MutableList<ShotlRoute>
        fun saveRequestedRideFromIntent(requestedRideFromIntent: Ride)
        fun getMinutesToPickup(): Int
        fun getMinutesOfShotl(): Int
        fun getMinutesWalkingToPickup(): Int
        fun getPickupPointOfRide(): ShotlLocation?
        fun getMinutesWalkingToEnd(): Int
        fun getDropoffPointOfRide(): ShotlLocation?
        fun confirmRide(paymentMethodId: String?)
    }
}
