package com.sysania.domain.entities

import com.google.android.gms.maps.model.Marker
import java.io.Serializable

/**
 * Every field that is not transient, ShotlLocation and Stop included, must stay Serializable.
 */
class Vehicle : Serializable {
    var id: String? = null
    var driver: String? = null
    var model: String? = null
    var currentLocation: ShotlLocation? = null
    var route: List<Stop>? = null
    /**
     * The map marker drawn for this vehicle; it belongs to the map, so it is not serialised.
     */
    @Transient var marker: Marker? = null
    var isInMap: Boolean = false
}
