package com.sysania.domain.api.shotl.responses.newride

import com.sysania.domain.api.shotl.responses.GeneralResponseLatLngPlace
import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.GeneralResponsePaymentPaid
import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinates

/**
 * Response returned when a ride is created. All fields are nullable and set only by
 * deserialization.
 */
class ResponseNewRide(){


    /**
     * ride_id: 330e2ba31b084da52e4db53c2497ab88,

     */
    var id: String? = null
        private set

    /**
     * user id
     */
    var user_id: String? = null
        private set

    var type: String? = null
        private set

    /**
     *
     * DENIED
    CANCELED_BYUSER
    ABSENT_TIMEOUT
    CANCELED_BYPROVIDER
    WAITING
    SCHEDULED
    REQUESTED
    INPROGRESS
    NO_SHOW
     */
    var status: String? = null
        /**
         * Holds one of the listed states as a raw String, so an unknown value is kept as is rather
         * than rejected.
         */
        private set

    /**
     * desired pickup location
     */
    var desired_pickup_location: GeneralResponseCoordinates? = null
        private set

    /**
     * desired dropoff location
     */
    var desired_dropoff_location: GeneralResponseCoordinates? = null
        private set

    /**
     * scheduled pickup place
     */
    var scheduled_pickup_place: GeneralResponseLatLngPlace? = null
        private set

    /**
     * scheduled dropoff place
     */
    var scheduled_dropoff_place: GeneralResponseLatLngPlace? = null
        private set

    /**
     * 	Stamp when the user desired to do pickup
     * is unix stamp
     * example: 1530850000
     */
    var desired_pickup_time: Long? = null
        /**
         * Example stamps for these times have ten digits, so they are in seconds.
         */
        private set

    /**
     * 	Stamp when the user desired to do dropoff
     * is unix stamp
     * example: 1530850000
     */
    var desired_dropoff_time: Long? = null
        private set

    /**
     * Stamp expected pickup time
     * is unix stamp
     * example: 1530850000
     */
    var user_expected_pickup_time: Long? = null
        private set

    /**
     * Stamp expected dropoff time
     * is unix stamp
     * example: 1530850000
     */
    var user_expected_dropoff_time: Long? = null
        private set

    /**
     * Stamp effective pickup time
     * is unix stamp
     * example: 1530850000
     */
    var effective_pickup_time: Long? = null
        private set

    /**
     * Stamp effective dropoff time
     * is unix stamp
     * example: 1530850000
     */
    var effective_dropoff_time: Long? = null
        private set


    /**
     * petition_time
     * time in UNIX format of the desire_pickup request
     * example: 1513199069448
     */
    var petition_time: Long? = null
        /**
         * The thirteen-digit example means this one is in milliseconds, unlike the other stamps
         * here. Divide it by 1000 before comparing.
         */
        private set

    /**
     * passengers:  “standard”:1,“economy”:0

     */
    var passengers: GeneralResponsePassengers? = null
        private set

    /**
    * payment response
    */
    var payment: GeneralResponsePaymentPaid? = null
        private set

    /**
     * 	The id of the prioritized vehicle in case the user has
     * 	chosen prioritization, otherwise missing
     * example kadsfhlajdhfdsl
     */
    var vehicle_id:String? = null
        /**
         * Stays null when the user did not choose prioritization.
         */
        private set

}
