/*
 * A vehicle's position sample: nullable coordinates plus speed, time and area; speed and time
 * default to 0 rather than null.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinatesType

class ResponseGetRideStatusVehicleLocation(){

    val geo: GeneralResponseCoordinatesType? = null
    var speed: Int = 0
        private set
    var time: Double = 0.toDouble()
        private set
    var area: String? = null
        private set
}
