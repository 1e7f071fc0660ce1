/*
 * One vehicle with id, name, surname, car text and a nullable position, which is val without
 * setter.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

class ResponseGetRideStatusVehicle(){
    var id: String? = null
        private set
    val position: ResponseGetRideStatusVehicleLocation? = null
    var name: String? = null
        private set
    var surname: String? = null
        private set
    var car: String? = null
        private set
}
