/*
 * Snapshot of one ride's live state: assigned and other vehicles, four stop locations, timing,
 * payment setup and a stop timeline. Every field is nullable, so readers must null-check each
 * level before reaching nested coordinates or times.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

import com.sysania.domain.api.shotl.responses.GeneralResponsePaymentsConfiguration

class ResponseGetRideStatus(){
    var area_payments_configuration: GeneralResponsePaymentsConfiguration? = null
        private set
    /**
     * Declared val with no setter, unlike its var neighbours; pickup, dropoff, start and end are
     * the same.
     */
    val current_vehicle: ResponseGetRideStatusVehicle? = null
    val dropoff: ResponseGetRideStatusLocation? = null
    val end: ResponseGetRideStatusLocation? = null
    var other_vehicles: List<ResponseGetRideStatusVehicle>? = null
        private set
    var passengers: Int? = null
        private set
    var payment_status: String? = null
        private set
    val pickup: ResponseGetRideStatusLocation? = null
    var ride_id: String? = null
        private set
    var service: String? = null
        private set
    var service_times: ResponseGetRideStatusTimes? = null
        private set
    val start: ResponseGetRideStatusLocation? = null
    var status: String? = null
        private set
    var timeline: List<ResponseGetRideStatusTimeLine>? = null
        private set
    var token: String? = null
        private set
    var wheelchair: Boolean? = null
        private set
}
