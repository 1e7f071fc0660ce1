/*
 * One timeline entry for a stop; numbers and flags are non-null, so unset ones read as 0 or false
 * rather than null.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

class ResponseGetRideStatusTimeLine(){

    var time: Long = 0
        private set
    var stop: String? = null
        private set
    var pickups: Int = 0
        private set
    var dropoffs: Int = 0
        private set
    var pickup_here: Boolean = false
        private set
    var dropoff_here: Boolean = false
        private set
    var special_event: String? = null
        private set
}
