/*
 * Declares the contract between the map screen and its presenter. View lists the calls a presenter
 * can make back on the screen, such as drawing areas, bases and center pins, showing progress and
 * toggling the ride-in-progress banner, and Presenter lists what the screen asks of it. The
 * presenter receives both an IBase and the View through attachView. Some results come back as
 * return values, as with getAreas and getProfile, while calls that return Unit, such as
 * getGeoOfAreas and isGPSEnabled, can only answer through later View calls.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.ShotlLocation
import com.google.android.gms.maps.model.LatLng

interface IMapService {

    interface View{
        fun showPopupNewVersionAvailable()
        fun showPaymentsInMenu()
        fun showDialogGPS()
        fun hideProgressBar()
        fun showProgressBar()
        fun showBasesOfArea(area:Area)
        fun unSetDrawer()
        fun initPopupGoToArea(areas: List<Area>)
        fun clickGoToArea(area: Area)
        fun showCenterPins(centerPins: List<ShotlLocation>)
        fun showAreas(areas: List<Area>)
        fun enableOrDisableBasesForEachArea(areas: List<Area>)
        fun showRideInProgress()
        fun hideRideInProgress()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getDesiredPickupPointInNewRide(): ShotlLocation?
        fun setPassengersInNewRide(passengersSelecteds: Int)
        fun setDropoffAreas(dropoffAreasId: List<String>)
        fun wantToPrintCenterPins()
        fun setDesiredPickupPointInNewRide(location: LatLng, addr: String)
        /**
         * The return type is nullable, so a caller must handle a null result instead of a nearest
         * center.
         */
        fun getNearestAreaCenter(currentUserLocation: ShotlLocation): ShotlLocation?
        fun canGoToHereFromPickup(possiblesAreasIdsDropoff: List<String>): Boolean
        fun setDesiredDropoffPointInNewRide(location: LatLng, addr: String)
        fun pickupAndDropoffSelected()
        fun checkConnectivity(): Boolean
        fun disableOtherBases(areasSelectedsIds: List<String>)
        /**
         * The second argument passes the screen's pickup state along with the camera position.
         */
        fun wantToPrintNearAreas(cameraLocation: LatLng, desiredPickupSelected: Boolean)
        fun removeDesiredPickupPointInNewRide()
        fun enableAllBases()
        fun getGeoOfAreas()
        fun getAreas(): List<Area>
        fun stopCheckRideActive()
        fun goToRideInProgress()
        /**
         * startCheckRideActive and stopCheckRideActive are declared as a pair, and neither returns
         * a value.
         */
        fun startCheckRideActive()
        fun crossZoomThreshold()
        fun checkifGeoAreasAreRequestedWithLocation()
        fun isGPSEnabled()
        fun getProfile(): Profile?
        fun checkNewTermsAndContitions()
    }
}
