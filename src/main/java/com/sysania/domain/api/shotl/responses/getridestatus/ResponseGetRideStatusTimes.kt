/*
 * Three timestamps defaulting to 0, so an unset time reads as 0.
 */
package com.sysania.domain.api.shotl.responses.getridestatus

class ResponseGetRideStatusTimes(){

    var timestamp: Long = 0
        private set
    var etd: Long = 0
        private set
    var eta: Long = 0
        private set
}
