/*
 * Holds one service area's identity, center, configuration, bases and map shapes as a
 * Java-serializable object. Fields marked @Transient, such as polygon, geoJson and the printed
 * flags, are left out of the serialized form.
 */
package com.sysania.domain.entities

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import org.json.JSONObject

class Area (
    var id: String? = null,
    var name: String? = null,
    @Transient var bases: List<Place> = ArrayList(),
    var center: ShotlLocation? = null,
    var config: AreaConfig? = null,
    var showStops: Boolean = false,
    @Transient var polygon: List<LatLng> = arrayListOf(),
    @Transient var geoJson: JSONObject? = null,
    var timezone: String? = null,
    @Transient var polygonPrinted: Boolean = false,
    @Transient var centerPinPrinted: Boolean = false,
    @Transient var near: Boolean = false,
    var distanceFromUserLocation: Float? = null
) : Serializable
