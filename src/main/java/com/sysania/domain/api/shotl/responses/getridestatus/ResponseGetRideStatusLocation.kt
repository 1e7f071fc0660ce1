/*
 * One ride stop: coordinates, address text and station, each possibly null; geo is val with no
 * setter.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinatesType

class ResponseGetRideStatusLocation(){

    val geo: GeneralResponseCoordinatesType? = null
    var addr: String? = null
        private set
    var station: String? = null
        private set
}
