/*
 * Serializable coordinate pair with an optional address and stop id, convertible to a Maps LatLng.
 * Constructors accept raw coordinates, an Android Location, a LatLng or only an address.
 */
package com.sysania.domain.entities

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

class ShotlLocation : Serializable {

    var stopId: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var addr: String? = null

    /**
     * Leaves coordinates at 0.0 and addr null.
     */
    constructor() {

    }

    /**
     * Coordinate-only constructors set addr to an empty string rather than null.
     */
    constructor(lat: Double, lon: Double) {
        this.latitude = lat
        this.longitude = lon
        this.addr = ""
    }

    constructor(location: Location) {
        this.latitude = location.latitude
        this.longitude = location.longitude
        this.addr = ""
    }

    constructor(address: String?, lat: Double, lon: Double) {
        this.latitude = lat
        this.longitude = lon
        this.addr = address
    }

    constructor(latLng: LatLng, addr: String) {
        this.latitude = latLng.latitude
        this.longitude = latLng.longitude
        this.addr = addr
    }

    /**
     * Coordinates stay 0.0 here, so locationLatLng reports 0,0.
     */
    constructor(addr: String) {
        this.addr = addr
    }

    /**
     * Builds a new LatLng on each read; none of the constructors sets stopId.
     */
    val locationLatLng: LatLng
        get() = LatLng(latitude, longitude)


}
