/*
 * Contract for following a confirmed ride. The presenter keeps the Ride saved from the intent and
 * has start and stop methods for ride status requests, while the view offers updates for status,
 * vehicle marker, other vehicles, route stops and pickup and dropoff times. The payment side pairs
 * clickChangePaymentMethod and updateCard with a popup the view opens and then marks with a
 * PaymentsRideProperties status or an error message.
 */
package com.sysania.shotl.Presentation.Contracts

import android.location.Location

import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Stop
import com.sysania.domain.entities.Vehicle

interface IConfirmedRide {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()

        fun clearMap()
        fun showRoute(stopList : List<Stop>)
        fun showCode(code : String?)
        fun hideCode()
        fun hideCancelButton()
        fun updateStatus(status : Ride.STATUS?)
        fun updateVehicleMarker(location : ShotlLocation, status : Ride.STATUS?)
        /**
         * Takes an Android Location, whereas vehicle markers use the domain ShotlLocation.
         */
        fun showUserLocation(location: Location)
        fun hideUserLocation()
        fun updateTimePickup()
        fun updateTimeDropoff()
        fun updateOtherVehicles(listOtherVehicles : List<Vehicle>)
        fun showPinDropoff()
        fun openPopupChangePaymentMethod()
        fun closePopupChangePaymentMethod()
        fun updatePopupChangePaymentMethodWithOK(status : PaymentsRideProperties.STATUS)
        fun updatePopupChangePaymentMethodWithError(message : String?)
        fun updateViewPaymentStatus()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view : View)
        fun saveCurrentRideFromIntent(rideFromIntent: Ride)
        fun getCurrentRide(): Ride
        /**
         * Pickup and dropoff times come back as whole minutes.
         */
        fun getMinutesToPickup(): Int
        fun getMinutesToDropoff(): Int
        fun getCarNumber(): String?
        fun getDriverName(): String?
        fun startRequestsRideStatus()
        fun stopRequestsRideStatus()
        fun showStops()
        fun cancelRide()
        fun initPaymentFlow()
        fun clickChangePaymentMethod()
        fun updateCard(cardId: String)
        fun isPaymentsEnabled():Boolean
        fun payLaterAllowed() : Boolean
        fun payLater()
    }
}
