/*
 * Area operations: loading geometry, config and bases through callbacks, querying the loaded list,
 * tracking which areas are near the camera and already drawn, and enabling or disabling bases for
 * pickup.
 */
package com.sysania.usecases.areas

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.google.android.gms.maps.model.LatLng

interface IAreasUseCase {
    fun getNearestArea(currentUserLocation: ShotlLocation): Area?
    fun getNearestAreas(): List<Area>
    fun getAreas(): List<Area>
    fun getAreaById(id: String): Area?
    fun getBasesOfArea(area: Area)
    fun getGeoOfAllAreas()
    fun wantToPrintNearAreas(desiredPickupSelected: Boolean, rideCreated: Ride)
    fun wantToPrintCenterPins()
    fun calculateNearestAreas(cameraLocation: LatLng)
    fun crossZoomThreshold()
    fun enableAllBases()
    fun disableAllBases()
    fun disableBasesThatTheyAreNotOfTheseAreas(areaIdsPossiblesPickups: List<String>)
    fun getGeoOfAllAreasIfNotAreSorted()
    /**
     * Each id gets its own config request, and an empty list reports an error.
     */
    fun getConfigAreas(possiblesAreas: List<String>)
}
