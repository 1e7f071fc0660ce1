package com.sysania.domain.api.shotl.responses.gethistoryrides

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.GeneralResponsePaymentsConfiguration
import com.sysania.domain.api.shotl.responses.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.Location.GeneralResponseAddressLatitudeLongitude

/**
 * Response model for one past ride. Every field is nullable and read-only outside the class, so only
 * deserialization can fill it and callers must handle absent keys as null.
 */
class ResponseGetHistoryRides(){


    /**
     * id
     * type: $argument
     * example: a345689
     */
    var id: String? = null
        private set

    /**
     * area code
     * type: $alphanumeric_number
     * example W11
     */
    var area_id: String? = null
        private set

    /**
     * Service area name
     * $argument
     * example: Circumnavegacion Alcobendas-San Sebastian de los Reyes
     */
    var area_name: String? = null
        private set

    /**
     * type
     * $argument
     * example: NOW
     */
    var type: String? = null
        private set

    /**
     * DENIED
     * CANCELED_BYUSER
     * CANCELED BY PROVIDER
     */
    var status: String? = null
        private set

    /**
     * pickup scheduled place
     * $argument
     */
    val scheduled_pickup_place: GeneralResponseAddressLatitudeLongitude? = null

    /**
     * dropoff place
     * $argument
     */
    val scheduled_dropoff_place: GeneralResponseAddressLatitudeLongitude? = null

    /**
     * unix stamp
     * $eleven_2
     * example: 1506981000000
     */
    var expected_pickup: Long? = null
        /**
         * Unlike the notification date, this example has thirteen digits, so it reads as
         * milliseconds since the epoch rather than seconds.
         */
        private set

    /**
     * unix stamp
     * $eleven_2
     * example: 1513775700970
     */
    var effective_pickup: Long? = null
        /**
         * Also milliseconds: 1513775700970 / 1000 gives 1513775700 seconds.
         */
        private set

    /**
     * unix stamp
     * $eleven_2
     * example: 1512036504922
     */
    var effective_dropoff: Long? = null
        private set

    /**
     * passengers
     * example:

    "passengers": {
    "standard": 1
    }
     */
    var passengers: GeneralResponsePassengers? = null
        private set

    /**
     * code
     * $alphanumeric_number
     * example: 438

     */
    var code: String? = null
        /**
         * Kept as a String even though the example is numeric, so leading zeros or letters survive
         * parsing.
         */
        private set

    /**
     * area payments configuration
     * example:

    "area_payments_configuration": {
    "prepaid": true,
    "gateways": "STRIPE",
    "cardio": false
    }
     */
    var area_payments_configuration: GeneralResponsePaymentsConfiguration? = null
        private set

    /**
     * price
     * example:

    "price": {
    "amount": 1200,
    "currency": "EUR"
    }
     */
    var price: GeneralResponsePrice? = null
        /**
         * The amount example 1200 has no decimal point, so it is likely in minor units of the
         * currency rather than a fractional value.
         */
        private set

    /**
     * timezone
     * $timezone
     * example: Europe/Madrid
     */
    var timezone: String? = null
        /**
         * Zone name such as Europe/Madrid, needed to show the millisecond stamps in the area's
         * local time.
         */
        private set

}
