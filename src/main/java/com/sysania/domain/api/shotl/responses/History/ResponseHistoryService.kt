/*
 * Records one past ride by composing shared passenger, price and address types; every property has
 * a private setter.
 */
package com.sysania.domain.api.shotl.responses.History

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.Location.GeneralResponseAddressCoordinates

class ResponseHistoryService {
    var area_id: String? = null
        private set

    var area_name: String? = null
        private set

    /**
     * Defaults to 0, not null, so a missing date reads as 0.
     */
    var date: Long = 0
        private set

    /**
     * Inferred as Int and defaults to 0, unlike the Long date above.
     */
    var duration = 0
        private set

    var passengers: GeneralResponsePassengers? = null
        private set

    var price: GeneralResponsePrice? = null
        private set

    var ride_id: String? = null
        private set

    var scheduled_dropoff_place: GeneralResponseAddressCoordinates? = null
        private set

    var scheduled_pickup_place: GeneralResponseAddressCoordinates? = null
        private set

    var timezone: String? = null
        private set
}
