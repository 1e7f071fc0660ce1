/*
 * Stores a name plus a LatLng converted to GeneralBodyCoordinates in the private field geo.
 */
package com.sysania.domain.api.shotl.bodies.Profile

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyCoordinates
import com.google.android.gms.maps.model.LatLng

class BodyProfileBookmark(
        private val name:String,
        latLng: LatLng
){

    private val geo = GeneralBodyCoordinates(latLng)
}
